package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.callback.DialogCallback;
import app.panel.AdCallbackTask;
import z.billing.BillingActivity;

/**
 * Base of the purchase offer dialog (ControlPanelClickListener case 6): a close button, a confirm
 * button that in state 2 opens the purchase screen, and an optional ad action.
 */
public class DialogFragmentBase extends DialogFragment {
    public View closeButton;
    public View confirmButton;
    public int state;
    public Context context;
    public DialogCallback callback;
    public AdCallbackTask adCallback;

    /**
     * Opens the subscription screen and closes the offer.
     */
    public void launchPurchase() {
        context.startActivity(new Intent(context, BillingActivity.class));
        dismiss();
    }
}
