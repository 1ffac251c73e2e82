/*
 * Dismisses the OptionPickerDialog it was built with on any click. The dialog gives one listener
 * to each of its two buttons, with action 0 and 1, and both values dismiss the same way.
 */
package dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final OptionPickerDialog dialog;
    public final int action;

    public DismissClickListener(OptionPickerDialog optionPickerDialog, int action) {
        this.action = action;
        this.dialog = optionPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
