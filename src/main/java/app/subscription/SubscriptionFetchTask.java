/*
 * Fetches one subscription purchase from the Play Developer API, using the activity's package, the
 * subscription id and the purchase token held in a CrosshairLiteBinding. It then passes the result
 * and the token to the binding's PurchaseCallback.
 */
package app.subscription;

import android.app.Activity;

import billing.Subscription;

import com.google.api.services.androidpublisher.AndroidPublisher;

import crash.CrashReporter;

import panelbinding.CrosshairLiteBinding;

import java.io.IOException;

import logging.Logger2;

import validation.AsyncValidator;

// async task that fetches the subscription purchase from the Google Play Developer API
public final class SubscriptionFetchTask extends AsyncValidator<Void, Subscription> {

    public final CrosshairLiteBinding binding;

    public SubscriptionFetchTask(CrosshairLiteBinding binding) {
        this.binding = binding;
    }

    @Override
    public Subscription transform(Void unused) {
        AndroidPublisherHolder apiService =
                (AndroidPublisherHolder) binding.publisherHolder;
        AndroidPublisher service = apiService.service;

        Subscription subscription;
        try {
            // execute() performs the request synchronously and blocks until a response or an
            // IOException arrives.
            subscription = service
                    .purchases()
                    .subscriptions()
                    .get(((Activity) binding.activity).getPackageName(),
                            (String) binding.subscriptionId,
                            (String) binding.purchaseToken).execute();
        } catch (IOException exception) {
            // A failure is reported and logged, and it becomes a null result rather than
            // propagating.
            CrashReporter.getInstance().report(exception);
            subscription = null;
            Logger2.log("subscription", exception.getMessage());
        }
        return subscription;
    }

    /**
     * The callback also runs for a null result, so it has to handle a failed fetch.
     */
    @Override
    public void onResult(Subscription subscription) {
        ((PurchaseCallback) binding.callback)
                .onPurchaseFetched(subscription, (String) binding.purchaseToken);
    }

    @Override
    public void prepare() {}
}
