package com.google.api.services.androidpublisher;

import java.io.IOException;

import billing.Subscription;

/**
 * Stand-in for the Google Play Developer API client (AndroidPublisher; the API is not rebuilt
 * here). It refuses: every request fails with an IOException, as a call without access would.
 */
public class AndroidPublisher {

    public Purchases purchases() {
        return new Purchases();
    }

    public static class Purchases {
        public Subscriptions subscriptions() {
            return new Subscriptions();
        }
    }

    public static class Subscriptions {
        public Get get(String packageName, String subscriptionId, String token) {
            return new Get();
        }
    }

    public static class Get {
        public Subscription execute() throws IOException {
            throw new IOException("403 Forbidden: the Play Developer API refuses this request");
        }
    }
}
