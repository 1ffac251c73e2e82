package F0;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.j_2;

import java.util.ArrayList;

import app.manager.BillingManager;
import app.subscription.PurchaseCallback;
import billing.Subscription;

/**
 * Receives the current subscription fetched from the Play Developer API. Kind 19 is a change of
 * plan on the billing screen (target the BillingManager, value the newly picked product): while
 * the current subscription still runs, the purchase flow of the new product is started to replace
 * it; otherwise the user is told it could not be checked.
 */
public final class f_2 implements PurchaseCallback {
    public final int kind;
    public final Object target;
    public final Object value;

    public f_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onPurchaseFetched(Subscription subscription, String purchaseToken) {
        if (kind != 19) {
            return;
        }
        BillingManager manager = (BillingManager) target;
        ProductDetails details = (ProductDetails) value;
        com.google.android.play.core.appupdate.b_2 ui = (com.google.android.play.core.appupdate.b_2) manager.uiCallbacks;
        ui.z0();
        if (subscription == null || details == null || details.j == null || details.j.isEmpty()
                || !Boolean.TRUE.equals(subscription.getAutoRenewing())) {
            ui.C0("Could not check the current subscription");
            return;
        }
        T3.z_2 productParams = new T3.z_2(23, false);
        productParams.c = details;
        productParams.d = ((j_2) details.j.get(0)).a;
        ArrayList products = new ArrayList();
        products.add(new e_2(productParams));
        androidx.appcompat.widget.a_2 updateParams = new androidx.appcompat.widget.a_2();
        updateParams.a = true;
        updateParams.oldPurchaseToken = purchaseToken;
        T3.z_2 flowParams = new T3.z_2(22, false);
        flowParams.c = products;
        flowParams.d = updateParams;
        com.android.billingclient.api.f_2 result = manager.billingClient.f((Activity) manager.activity, flowParams.c());
        if (result.a != 0) {
            Log.e("BillingManager", "changeSubscription: Purchase flow failed to initiate. Response code: " + result.a);
        }
    }
}
