package lambdas;

import app.subscription.PurchaseCallback;
import app.ui.PurchaseHandler;
import billing.Subscription;

/**
 * Receives a subscription fetched from the Play Developer API. Kind 15 is the main screen's check
 * of a purchase the store still holds (target the PurchaseHandler, value the purchase): the
 * main screen's result handler applies it.
 */
public final class PurchaseFetchCallback implements PurchaseCallback {
    public final int kind;
    public final Object target;
    public final Object value;

    public PurchaseFetchCallback(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onPurchaseFetched(Subscription subscription, String purchaseToken) {
        if (kind == 15) {
            PurchaseHandler handler = (PurchaseHandler) target;
            handler.activity.resultHandler.onPurchaseFetched(subscription, purchaseToken);
        }
    }
}
