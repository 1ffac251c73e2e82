/*
 * Binds BillingManager UI events to a BillingActivity and a MaterialButton. A0 and z0 show and
 * hide the activity's loading dialog, each only when it is not already in that state; the product
 * callbacks rebuild the activity's products list and notify its adapter; the purchase callbacks
 * record the subscription in preferences and pass a product id and the purchase's b() to
 * startPurchase.
 */
package app.billing;

import app.media.ActionRunnable;

import app.manager.BillingManager;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.billing2.PurchaseData;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;

import z.billing.BillingActivity;

public final class BillingUiCallbacks extends com.google.android.play.core.appupdate.b_2 {
    public final BillingActivity activity;
    public final MaterialButton button;

    public BillingUiCallbacks(BillingActivity activity, MaterialButton materialButton) {
        super(17);
        this.activity = activity;
        this.button = materialButton;
    }

    @Override
    public final void A0() {
        BillingActivity activity = this.activity;
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public final void B0(Purchase purchase) {
        // Only the first entry of a() is used, so a purchase covering several products reports
        // just that one; an empty list makes get(0) throw.
        String str = (String) purchase.a().get(0);
        String str2 = purchase.b();
        this.activity.startPurchase(str, str2);
    }

    @Override
    public final void C0(String productTypes) {
        // The runnable is only posted to the UI thread, while the dialog check runs at once on the
        // calling thread, so the dialog may close before the runnable executes.
        ActionRunnable actionRunnable = new ActionRunnable(17, this, productTypes);
        BillingActivity activity = this.activity;
        activity.runOnUiThread(actionRunnable);
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void t0() {
        // A length of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Failed to Connect to the Server", 0).show();
    }

    @Override
    public final void u0() {
        // Replaces the whole list with two fixed entries built from string resources and the
        // monthly and weekly product keys.
        BillingActivity activity = this.activity;
        activity.products.clear();
        ArrayList arrayList = activity.products;
        arrayList.add(new PurchaseData(activity.getString(2131951617), activity.getString(2131951623), activity.getString(2131951820), "gamemode_subs_monthly"));
        arrayList.add(new PurchaseData(activity.getString(2131951619), activity.getString(2131951624), activity.getString(2131951820), "gamemode_subs_weekly"));
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void x0(ArrayList arrayList) {
        // The button is only made visible here, when a subscription is already stored; for a
        // non-subscriber it keeps whatever visibility it had.
        BillingActivity activity = this.activity;
        activity.products.clear();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            activity.products.add(new PurchaseData((ProductDetails) it.next()));
        }
        if (activity.prefs.isSubscribed()) {
            this.button.setVisibility(View.VISIBLE);
        }
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void y0(ProductDetails skuDetails, Purchase purchase, boolean isSubscribed) {
        this.button.setVisibility(View.VISIBLE);
        BillingActivity activity = this.activity;
        activity.prefs.setSubscribed(isSubscribed);
        activity.prefs.editor.putBoolean("isSubscriptionOngoing", isSubscribed).apply();
        if (!purchase.c.optBoolean("acknowledged", true)) {
            BillingManager billingManager = activity.billingManager;
            if (billingManager != null) {
                billingManager.acknowledgePurchase(purchase.b());
            }
        }
        activity.startPurchase(skuDetails.c, purchase.b());
        Toast.makeText(activity, isSubscribed ? activity.getString(2131952291) : activity.getString(2131951882), 1).show();
    }

    @Override
    public final void z0() {
        BillingActivity activity = this.activity;
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
