package app.manager;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingListeners;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Connects to Play Billing for one screen and reports to its callbacks (uiCallbacks, a
 * com.google.android.play.core.appupdate.b_2): the subscription products (x0, or u0 when the
 * store lists none), each purchase the store holds (B0), a finished purchase (y0), a failed
 * connection (t0), messages (C0) and progress (A0/z0).
 */
public final class BillingManager {
    /** The subscription products of the app. */
    public static final List<String> PRODUCT_IDS = Arrays.asList("gamemode_subs_monthly", "gamemode_subs_weekly");

    public Object activity;
    public Object uiCallbacks;
    public final boolean loadProducts;
    public c_2 billingClient;
    public BillingListeners.PurchasesUpdated purchaseListener;
    public BillingListeners.ClientState callbacks;
    /** The product whose purchase flow was started last. */
    public ProductDetails selectedProduct;

    public BillingManager(Activity activity, com.google.android.play.core.appupdate.b_2 uiCallbacks, boolean loadProducts) {
        this.activity = activity;
        this.uiCallbacks = uiCallbacks;
        this.loadProducts = loadProducts;
        this.purchaseListener = this::onPurchasesUpdated;
        this.callbacks = new BillingListeners.ClientState() {
            @Override
            public void onBillingSetupFinished(f_2 result) {
                if (result.a != 0) {
                    ui().t0();
                    return;
                }
                if (BillingManager.this.loadProducts) {
                    queryProducts();
                }
                queryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("BillingManager", "Billing service disconnected");
            }
        };
        this.billingClient = new c_2(activity, this.purchaseListener);
        start();
    }

    private com.google.android.play.core.appupdate.b_2 ui() {
        return (com.google.android.play.core.appupdate.b_2) uiCallbacks;
    }

    public boolean isStarted() {
        return billingClient != null && billingClient.b();
    }

    /** Connects to the store; the products and purchases are queried once it is up. */
    public void start() {
        if (billingClient != null && callbacks != null) {
            billingClient.startConnection(callbacks);
        }
    }

    public void queryProducts() {
        billingClient.queryProductDetails(PRODUCT_IDS, (result, productDetails) -> {
            if (result.a != 0 || productDetails.isEmpty()) {
                ui().u0();
            } else {
                ui().x0(new ArrayList(productDetails));
            }
        });
    }

    /** Each purchase the store holds goes to B0 to be checked. */
    public void queryPurchases() {
        if (billingClient == null) {
            return;
        }
        billingClient.queryPurchases((result, purchases) -> {
            ui().z0();
            if (result.a != 0) {
                return;
            }
            for (Purchase purchase : purchases) {
                ui().B0(purchase);
            }
        });
    }

    public void acknowledgePurchase(String purchaseToken) {
        if (billingClient != null) {
            billingClient.acknowledgePurchase(purchaseToken);
        }
    }

    /** A purchase flow has ended: each bought purchase is reported with the selected product. */
    public void onPurchasesUpdated(f_2 result, List<Purchase> purchases) {
        ui().z0();
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                ui().y0(selectedProduct, purchase, true);
            }
        } else if (result.a == 1) {
            ui().C0("Purchase cancelled");
        } else {
            ui().C0("Purchase failed: " + result.b);
        }
    }
}
