/*
 * Handles a completed purchase by starting a background subscription fetch for it, with a callback
 * that also receives this handler and the purchase.
 */
package app.ui;

import com.android.billingclient.api.Purchase;

import app.subscription.SubscriptionFetchTask;
import z.activity.MainActivity;

import panelbinding.CrosshairLiteBinding;

import lambdas.PurchaseFetchCallback;

import logging.Logger2;

public final class PurchaseHandler extends com.google.android.play.core.appupdate.b_2 {
    public final MainActivity activity;

    public PurchaseHandler(MainActivity mainActivity) {
        super(17);
        this.activity = mainActivity;
    }

    @Override // com.google.android.play.core.appupdate.b_2
    public final void B0(Purchase purchase) {
        Logger2.log("subscriptionPurchase", purchase.toString());
        // Only the first entry of purchase.a() is used as the product id, so that list must not be
        // empty.
        String productId = (String) purchase.a().get(0);
        String token = purchase.b();
        PurchaseFetchCallback callback = new PurchaseFetchCallback(15, this, purchase);
        MainActivity mainActivity = this.activity;
        CrosshairLiteBinding binding = new CrosshairLiteBinding(mainActivity, productId, token, callback);
        SubscriptionFetchTask task = new SubscriptionFetchTask(binding);
        // The task starts with a null argument, since its binding already carries the activity,
        // product id, token and callback.
        task.execute(null);
    }
}
