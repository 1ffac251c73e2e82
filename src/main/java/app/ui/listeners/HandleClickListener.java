/*
 * Click handler for the panel settings screen. kind 0 plays the click effect and goes back. Any
 * other kind saves the panel's current Y as the handle position for the current orientation,
 * refreshes both position labels, goes back and shows a toast.
 */
package app.ui.listeners;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import app.collect.Dimens;
import app.common.Utils;
import logging.Logger2;
import z.fragment.game_mode.panel.PanelSettingsActivity;

public final class HandleClickListener implements View.OnClickListener {
    public final int kind;
    public final PanelSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Utils.applyClickEffect(activity);
                activity.onBackPressed();
                break;
            default:
                Utils.applyClickEffect(activity);
                // The float Y is truncated to an int before saving, so 412.7 is stored as 412.
                int handleY = (int) activity.panelView.getY();

                // An orientation that is neither portrait nor landscape saves nothing, but the
                // labels are still refreshed and the screen still closes.
                if (activity.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.prefs.editor.putInt("panelHandlePositionPortraitY", handleY).apply();
                } else if (activity.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.prefs.editor.putInt("panelHandlePositionLandscapeY", handleY).apply();
                }

                Logger2.log(
                        "handle apply changes",
                        String.valueOf(handleY)
                );

                // Both labels are read back from prefs, with the top offset from Dimens passed in,
                // so they reflect the value just saved.
                activity.portraitPositionText.setText("current position: " + activity.prefs.getPanelHandlePositionPortraitY(Dimens.getTopOffset(activity)));
                activity.landscapePositionText.setText("current position: " + activity.prefs.getPanelHandlePositionLandscapeY(Dimens.getTopOffset(activity)));

                activity.onBackPressed();
                Toast.makeText(activity, "Changes Applied", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public HandleClickListener(PanelSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
