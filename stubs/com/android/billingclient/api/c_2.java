package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import F0.o_2;

/**
 * Stand-in for Play Billing's BillingClient (Play Billing is not rebuilt here). It answers unpaid:
 * the connection comes up, the store lists no products, no purchase flow can start (billing
 * unavailable) and a purchase query finds nothing, unless a test has put a purchase into
 * {@link #ownedPurchases} or a product into {@link #products} itself. A flow for a listed product
 * starts, and only the test completes it, through {@link #listener}.
 */
public final class c_2 {
    /** Purchases the stand-in store reports as owned; empty unless a test adds one. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();
    /** Products the stand-in store lists; empty unless a test adds one. */
    public static final List<ProductDetails> products = new ArrayList<>();

    public final BillingListeners.PurchasesUpdated listener;
    private boolean ready;

    public c_2(Context context, BillingListeners.PurchasesUpdated listener) {
        this.listener = listener;
    }

    public void startConnection(BillingListeners.ClientState stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new f_2(0, ""));
    }

    /** isReady(). */
    public boolean b() {
        return ready;
    }

    /** endConnection(). */
    public void a() {
        ready = false;
    }

    /** launchBillingFlow(): there is no store to buy from, unless a test listed a product. */
    public f_2 f(Activity activity, o_2 params) {
        return products.isEmpty() ? new f_2(3, "Billing is unavailable") : new f_2(0, "");
    }

    public void queryProductDetails(List<String> productIds, BillingListeners.ProductDetailsResponse responseListener) {
        responseListener.onProductDetailsResponse(new f_2(0, ""), new ArrayList<>(products));
    }

    public void queryPurchases(BillingListeners.PurchasesResponse responseListener) {
        responseListener.onQueryPurchasesResponse(new f_2(0, ""), new ArrayList<>(ownedPurchases));
    }

    public void acknowledgePurchase(String purchaseToken) {
    }
}
