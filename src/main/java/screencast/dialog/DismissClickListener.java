/*
 * Click handler that dismisses the given ScreencastQualityDialog. The dialog passes a different
 * mode for each of its two buttons, but every mode dismisses.
 */
package screencast.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final ScreencastQualityDialog dialog;

    /**
     * The dialog passes 0 for the agree button and 1 for the cancel button.
     */
    public DismissClickListener(ScreencastQualityDialog dialog, int opcode) {
        this.mode = opcode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((ScreencastQualityDialog) this.dialog).dismiss();
                return;
            default:
                ((ScreencastQualityDialog) this.dialog).dismiss();
                return;
        }
    }
}
