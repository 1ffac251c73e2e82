/*
 * Reacts to subscription lookups and starts Play Billing subscription purchases for a
 * BillingActivity. onPurchaseFetched writes the fetched subscription state into the activity's
 * GameModeSettings, then refreshes the product list and closes the loading dialog.
 * launchSubscriptionPurchase takes one of two paths: when the user is subscribed to a different
 * product it hands the stored purchase token to a SubscriptionFetchTask, otherwise it builds
 * product and flow parameters itself and launches the billing flow through the BillingManager's
 * client, with the UI callbacks' A0 before and z0 after.
 */
package app.billing;

import F0.f_2;

import F0.o_2;

import T3.z_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import panelbinding.CrosshairLiteBinding;

import app.manager.BillingManager;

import app.subscription.PurchaseCallback;

import app.subscription.SubscriptionFetchTask;

import appbar.ToolbarBinding;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.j_2;
import com.google.android.gms.internal.play_billing.zzbe;
import billing.Subscription;

import java.util.ArrayList;
import java.util.List;

import app.GameModeSettings;
import z.billing.BillingActivity;

public final class BillingListener implements PurchaseCallback {
    public final BillingActivity activity;

    public BillingListener(BillingActivity activity) {
        this.activity = activity;
    }

    /**
     * A null subscription leaves the stored flags and expiry as they were; only an auto-renewing
     * subscription counts as subscribed and has its expiry saved, so a non-renewing one keeps
     * whatever expiry was stored before.
     */
    @Override
    public void onPurchaseFetched(Subscription subscription, String str) {
        BillingActivity activity = this.activity;
        if (subscription != null) {
            int noValue = BillingActivity.NO_VALUE;
            activity.getClass();
            if (subscription.getAutoRenewing()) {
                activity.prefs.setSubscribed(true);
                GameModeSettings gameModeSettings = activity.prefs;
                long expiryTimeMillis = subscription.getExpiryTimeMillis();
                gameModeSettings.editor.putLong("expiryTimeMillis", expiryTimeMillis).apply();
            } else {
                activity.prefs.setSubscribed(false);
            }
        }
        // The list refresh and dialog dismissal run on every call, null subscription included;
        // both the adapter and the dialog are null-checked first.
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ToolbarBinding toolbarBinding = activity.loadingDialog;
        if (toolbarBinding != null && toolbarBinding.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * skuDetails.c is compared with the stored product id, so a subscriber choosing another
     * product takes the token-based path; a subscriber picking the same product, or anyone not
     * subscribed, takes the direct launch further down.
     */
    public void launchSubscriptionPurchase(ProductDetails skuDetails) {
        BillingActivity activity = this.activity;
        if (activity.prefs.prefs.getBoolean("isSubscribed", false) && !activity.prefs.getProductId().equals(skuDetails.c)) {
            BillingManager billingManager = activity.billingManager;
            ((com.google.android.play.core.appupdate.b_2) billingManager.uiCallbacks).A0();
            billingManager.selectedProduct = skuDetails;
            // The stored purchase token defaults to an empty string when none was saved; it goes
            // with the product id and the f_2 step into the fetch task, and this path returns
            // without calling z0, leaving the loading dialog shown.
            String string = GameModeSettings.getInstance().prefs.getString("purchaseToken", "");
            AppCompatActivity appCompatActivity = (AppCompatActivity) billingManager.activity;
            f_2 purchaseStep = new f_2(19, billingManager, skuDetails);
            String str = skuDetails.c;
            new SubscriptionFetchTask(new CrosshairLiteBinding(appCompatActivity, str, string, purchaseStep)).execute(null);
            return;
        }
        // A0 runs before the null check, so the loading dialog appears even for a null skuDetails;
        // both branches below end with z0 to hide it again.
        BillingManager billingManager2 = activity.billingManager;
        ((com.google.android.play.core.appupdate.b_2) billingManager2.uiCallbacks).A0();
        if (skuDetails != null) {
            billingManager2.selectedProduct = skuDetails;
            e_2 productDetailsParams = null;
            List offerDetails = skuDetails.j;
            // Product parameters are built only when the product carries offer details in j; the
            // first offer's token then replaces any value already taken from a().c.
            if (offerDetails != null) {
                z_2 productParamsBuilder = new z_2(23, false);
                productParamsBuilder.c = skuDetails;
                if (skuDetails.a() != null) {
                    skuDetails.a().getClass();
                    String str2 = skuDetails.a().c;
                    if (str2 != null) {
                        productParamsBuilder.d = str2;
                    }
                }
                // Requires at least one offer, since get(0) reads the first; an empty or null
                // token aborts with IllegalArgumentException before any billing call is made.
                String str3 = ((j_2) offerDetails.get(0)).a;
                if (TextUtils.isEmpty(str3)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                productParamsBuilder.d = str3;
                zzbe.zzc((ProductDetails) productParamsBuilder.c, "ProductDetails is required for constructing ProductDetailsParams.");
                if (((ProductDetails) productParamsBuilder.c).j != null) {
                    zzbe.zzc((String) productParamsBuilder.d, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                productDetailsParams = new e_2(productParamsBuilder);
            }
            // The flow builder receives a copy of this one-element list and the a_2 update
            // settings, and its c() turns them into the o_2 passed to the client.
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(productDetailsParams);
            z_2 flowParamsBuilder = new z_2(22, false);
            androidx.appcompat.widget.a_2 updateParams = new androidx.appcompat.widget.a_2();
            updateParams.b = 0;
            updateParams.a = true;
            flowParamsBuilder.d = updateParams;
            flowParamsBuilder.c = new ArrayList(arrayList2);
            o_2 billingParams = flowParamsBuilder.c();
            // f starts the purchase screen on the activity; its response code a is checked after
            // z0 has hidden the dialog, with 0 logged as a successful start and any other code
            // logged with its value.
            com.android.billingclient.api.f_2 billingResult = ((c_2) billingManager2.billingClient).f((AppCompatActivity) billingManager2.activity, billingParams);
            ((com.google.android.play.core.appupdate.b_2) billingManager2.uiCallbacks).z0();
            if (billingResult.a == 0) {
                Log.e("BillingManager", "buySubscription: Purchase flow initiated successfully.");
                return;
            } else {
                Log.e("BillingManager", "buySubscription: Purchase flow failed to initiate. Response code: " + billingResult.a);
                return;
            }
        } else {
            ((com.google.android.play.core.appupdate.b_2) billingManager2.uiCallbacks).z0();
            Log.e("BillingManager", "buySubscription: SkuDetails is null. Unable to initiate purchase flow.");
        }
    }
}
