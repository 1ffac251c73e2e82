package app.dialog;

import android.content.DialogInterface;

/**
 * Closes a choice dialog from its Cancel button (kinds 2, 3, 4); as a dismiss listener (kind 5)
 * nothing more is left to do once the dialog has gone.
 */
public final class DismissListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
