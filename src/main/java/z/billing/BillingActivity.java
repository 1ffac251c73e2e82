/*
 * Hosts the subscription screen: onCreate inflates the layout, checks that each expected child
 * view exists, then wires the toolbar, one shared click handler, a tappable terms link and a
 * product list before creating the BillingManager. When another activity returns with request code
 * 12, the stored product ID and purchase token go to startPurchase. startPurchase either asks the
 * BillingManager to query purchases or saves both values and runs a SubscriptionFetchTask. finish
 * reports an active subscription back to the caller, and onDestroy releases the billing client and
 * the other held objects.
 */
package z.billing;

import panelbinding.CrosshairLiteBinding;

import app.manager.BillingManager;

import app.billing.BillingListener;

import app.adapter.ItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingBinding;

import app.subscription.SubscriptionFetchTask;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import views.ViewFinder;

import app.GameModeSettings;
import z.ui.ExpandableLinearLayout;

import app.billing.BillingUiCallbacks;

import app.rewards.ClickHandler;
import app.rewards.TermsSpan;

import appbar.ToolbarBinding;

public class BillingActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    public RecyclerView recyclerView;
    /**
     * The adapter is given this same list object, so changes made to it here are the rows that the
     * adapter works from.
     */
    public final ArrayList products = new ArrayList<>();
    public ItemAdapter adapter;
    public BillingManager billingManager;
    /**
     * Built in onCreate and dismissed in onDestroy only if it is still showing.
     */
    public ToolbarBinding loadingDialog;
    public GameModeSettings prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = GameModeSettings.getInstance();

        // The inflated root must be a RelativeLayout, because it is cast to one before
        // setContentView.
        View view = getLayoutInflater().inflate(2131558432, null, false);

        // Every view of the layout must be present, else fail with the missing view's ID
        View toolbarView = ViewFinder.findChildViewById(view, 2131361919);
        if (toolbarView == null)
            throw missingView(view, 2131361919);
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);

        // These three views, and those checked further down at 103 and 105, are only tested for
        // presence and are not kept or passed to the binding.
        if ((ExpandableLinearLayout) ViewFinder.findChildViewById(view, 2131362262) == null)
            throw missingView(view, 2131362262);
        if ((ExpandableLinearLayout) ViewFinder.findChildViewById(view, 2131362263) == null)
            throw missingView(view, 2131362263);
        if ((ExpandableLinearLayout) ViewFinder.findChildViewById(view, 2131362264) == null)
            throw missingView(view, 2131362264);

        ExpandableLinearLayout developerHeader = (ExpandableLinearLayout) ViewFinder.findChildViewById(view, 2131362265);
        if (developerHeader == null)
            throw missingView(view, 2131362265);

        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(view, 2131362301);
        if (container == null)
            throw missingView(view, 2131362301);

        TextView termsText = (TextView) ViewFinder.findChildViewById(view, 2131362414);
        if (termsText == null)
            throw missingView(view, 2131362414);

        MaterialButton manageButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131362532);
        if (manageButton == null)
            throw missingView(view, 2131362532);

        RecyclerView productList = (RecyclerView) ViewFinder.findChildViewById(view, 2131362782);
        if (productList == null)
            throw missingView(view, 2131362782);

        TextView subscriptionText = (TextView) ViewFinder.findChildViewById(view, 2131362795);
        if (subscriptionText == null)
            throw missingView(view, 2131362795);

        if ((TextView) ViewFinder.findChildViewById(view, 2131362998) == null)
            throw missingView(view, 2131362998);
        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131363182) == null)
            throw missingView(view, 2131363182);

        // The binding receives the views that are used later, in the order its constructor
        // expects.
        RelativeLayout rootLayout = (RelativeLayout) view;
        BillingBinding binding = new BillingBinding(rootLayout, toolbarBinding, developerHeader, container,
                termsText, manageButton, productList, subscriptionText);
        setContentView(rootLayout);

        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);

        // The action bar can be null, so the up arrow is only configured when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }

        loadingDialog = new ToolbarBinding(this);
        recyclerView = productList;

        // One handler instance serves the developer header, the manage button and the subscription
        // text.
        ClickHandler listener = new ClickHandler(1, manageButton, this, binding);

        developerHeader.setOnClickListener(listener);
        manageButton.setOnClickListener(listener);
        subscriptionText.setOnClickListener(listener);

        TermsSpan termsSpan = new TermsSpan(this, 1);

        String text = "You can cancel the subscription at any time in the Google Play Store. Terms and Conditions";
        SpannableString spannableString = new SpannableString(text);
        // The span covers indices 70 to 90 of the 90-character text, which is exactly "Terms and
        // Conditions", so only those words react to a tap through LinkMovementMethod.
        spannableString.setSpan(termsSpan, 70, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.setText(spannableString);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // When the user is not subscribed, the manage button keeps whatever visibility the layout
        // gives it.
        if (prefs.isSubscribed()) {
            manageButton.setVisibility(View.VISIBLE);
        }

        BillingListener billingListener = new BillingListener(this);
        ItemAdapter itemAdapter = new ItemAdapter();
        itemAdapter.items = products;
        itemAdapter.context = billingListener;
        itemAdapter.extra = GameModeSettings.getInstance();
        adapter = itemAdapter;
        recyclerView.setAdapter(itemAdapter);

        BillingUiCallbacks billingUiCallbacks = new BillingUiCallbacks(this, manageButton);
        // The manager is created last, after the adapter and the manage button are ready for its
        // callbacks.
        billingManager = new BillingManager(this, billingUiCallbacks, true);
    }

    /**
     * Returns the exception rather than throwing it, so each caller throws it and the message
     * names the missing view's resource.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing token falls back to the empty string, which makes startPurchase query
        // purchases instead of fetching.
        if (requestCode == 12) {
            String productId = prefs.getProductId();
            String token = prefs.preferences.getString("purchaseToken", "");
            startPurchase(productId, token);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void finish() {
        // Report an active subscription back to the caller
        if (prefs != null && prefs.preferences.getBoolean("isSubscribed", false) &&
                !prefs.preferences.getString("purchaseToken", "").isEmpty()) {

            var data = new Intent();
            data.putExtra("isSubscribed", true);
            // The extra repeats the subscribed state so the caller does not need to read
            // preferences.
            setResult(126, data);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // finish runs here so the subscription result is still set before teardown.
        finish();
        super.onDestroy();

        if (billingManager != null) {
            com.android.billingclient.api.c_2 client = (com.android.billingclient.api.c_2) billingManager.billingClient;
            // a() is called and the manager's client, listener and callbacks are cleared only when
            // the client is non-null and b() returns true; the manager reference itself is dropped
            // in either case.
            if (client != null && client.b()) {
                ((com.android.billingclient.api.c_2) billingManager.billingClient).a();
                billingManager.billingClient = null;
                billingManager.purchaseListener = null;
                billingManager.callbacks = null;
            }
            billingManager = null;
        }

        if (adapter != null)
            adapter = null;

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public final void startPurchase(String productId, String purchaseToken) {

        // For example, a stored product ID with an empty token skips saving and only triggers
        // queryPurchases.
        if (productId.isEmpty() || purchaseToken.isEmpty()) {
            billingManager.queryPurchases();
            return;
        }

        // Both values are saved before the fetch starts, so finish can later see a non-empty
        // token.
        prefs.editor.putString("productID", productId).apply();
        prefs.editor.putString("purchaseToken", purchaseToken).apply();

        SubscriptionFetchTask task = new SubscriptionFetchTask(new CrosshairLiteBinding(
                this, productId, purchaseToken,
                new BillingListener(this)));
        task.execute(null);
    }
}
