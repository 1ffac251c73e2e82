/*
 * Declares a lookup by string key returning a SubscriptionResult, plus calls to attach, detach,
 * register, unregister or notify a Subscriber.
 */
package events;

import app.color.SubscriptionResult;

public interface Subscriptions {
    SubscriptionResult lookup(String key);

    void attach(Subscriber subscriber);

    void detach(Subscriber subscriber);

    void notifyChanged(Subscriber subscriber);

    void register(Subscriber subscriber);

    void unregister(Subscriber subscriber);
}
