/*
 * Nests Play Billing's callbacks, which the real library declares as separate top-level
 * interfaces.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's listener interfaces.
 */
public final class BillingListeners {
    private BillingListeners() {
    }

    public interface PurchasesUpdated {
        void onPurchasesUpdated(f_2 result, List<Purchase> purchases);
    }

    public interface ClientState {
        void onBillingSetupFinished(f_2 result);

        void onBillingServiceDisconnected();
    }

    public interface ProductDetailsResponse {
        void onProductDetailsResponse(f_2 result, List<ProductDetails> productDetails);
    }

    public interface PurchasesResponse {
        void onQueryPurchasesResponse(f_2 result, List<Purchase> purchases);
    }
}
