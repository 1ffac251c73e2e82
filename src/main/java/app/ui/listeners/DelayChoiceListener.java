/*
 * Handles a pick in a delay-choice dialog. It saves both the chosen list index and the delay at
 * that index, closes the dialog and shows the matching label on the activity's test button. kind 0
 * casts the activity to the flash feedback screen and any other kind to the haptic screen; both
 * write the same preference keys.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import z.fragment.game_mode.panel.FlashFeedbackActivity;
import z.fragment.game_mode.panel.HapticActivity;

public final class DelayChoiceListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AppCompatActivity activity;
    /**
     * Indexed by the dialog's which position, so it must line up with the dialog's item list and
     * with the activity's delayLabels.
     */
    public final int[] delays;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if kind and the activity's runtime type do
                // not match.
                FlashFeedbackActivity activity1 = (FlashFeedbackActivity) activity;
                // Index and value are stored separately; picking item 2 of {0, 100, 200} saves
                // index 2 and delay 200.
                activity1.settings.editor.putInt("panelHapticDelayIndex", which).apply();
                activity1.settings.editor.putInt("panelHapticDelay", delays[which]).apply();
                dialog.dismiss();
                activity1.testButton.setText(activity1.delayLabels[which]);
                break;
            default:
                HapticActivity activity2 = (HapticActivity) activity;
                activity2.settings.editor.putInt("panelHapticDelayIndex", which).apply();
                activity2.settings.editor.putInt("panelHapticDelay", delays[which]).apply();
                dialog.dismiss();
                activity2.testButton.setText(activity2.delayLabels[which]);
                break;
        }
    }

    public DelayChoiceListener(AppCompatActivity activity, int[] delays, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.delays = delays;
    }
}
