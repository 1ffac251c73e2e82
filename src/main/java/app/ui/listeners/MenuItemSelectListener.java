/*
 * Reacts to dropdown selections on three screens and saves the chosen position as a preference.
 * kind 0 switches the crosshair color adapter between selection modes 21 and 22. kind 1 chooses
 * whether the game panel is hidden through the hide layout or the draggable handle. Any other kind
 * re-inflates the meter info layout for the chosen orientation.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import app.collect.Dimens;
import app.widget.ItemSelectedAdapter;
import z.fragment.game_mode.panel.CrosshairActivity;
import z.fragment.game_mode.panel.PanelSettingsActivity;
import z.fragment.game_mode.panel.meterinfo.MeterInfoActivity;

public final class MenuItemSelectListener extends ItemSelectedAdapter {

    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {

        switch (kind) {
            case 0:
                // Position 0 sets mode 21 and restores the adapter's crosshairRes from
                // selectedIndex, and position 1 sets mode 22 only; any other position leaves the
                // adapter unchanged but is still saved.
                CrosshairActivity activity1 = (CrosshairActivity) activity;
                if (position == 0) {
                    activity1.colorAdapter.selectionMode = 21;
                    activity1.colorAdapter.notifyDataSetChanged();
                    activity1.colorAdapter.crosshairRes = activity1.selectedIndex;
                    activity1.colorAdapter.notifyDataSetChanged();
                } else if (position == 1) {
                    activity1.colorAdapter.selectionMode = 22;
                    activity1.colorAdapter.notifyDataSetChanged();
                }
                activity1.settings.editor.putInt("crosshairColorType", position).apply();
                break;
            case 1:
                PanelSettingsActivity activity2 = (PanelSettingsActivity) activity;
                // Position 0 follows the display type from Dimens: types 1 and 2 show the hide
                // layout, type 3 shows the handle, and any other type leaves visibility as it was.
                // Positions 1 and 2 force the hide layout or the handle respectively.
                if (position == 0) {
                    int mode = Dimens.getDisplayType(activity2);
                    if (mode == 1 || mode == 2) {
                        activity2.hideLayout.setVisibility(View.VISIBLE);
                        activity2.draggableHandle.setVisibility(View.GONE);
                    } else if (mode == 3) {
                        activity2.hideLayout.setVisibility(View.GONE);
                        activity2.draggableHandle.setVisibility(View.VISIBLE);
                    }
                } else if (position == 1) {
                    activity2.hideLayout.setVisibility(View.VISIBLE);
                    activity2.draggableHandle.setVisibility(View.GONE);
                } else if (position == 2) {
                    activity2.hideLayout.setVisibility(View.GONE);
                    activity2.draggableHandle.setVisibility(View.VISIBLE);
                }
                // The static displayMode is shared by every PanelSettingsActivity and is read by
                // PanelAnimatorListener, so it is updated together with the preference.
                PanelSettingsActivity.displayMode = position;
                activity2.prefs.editor.putInt("gamePanelShowHideType", position).apply();
                break;
            default:
                MeterInfoActivity activity3 = (MeterInfoActivity) activity;
                // The layout is rebuilt for the new orientation before the choice is saved.
                activity3.inflateOrientation(position);
                activity3.settings.editor.putInt("panelMeterInfoOrientation", position).apply();
                break;
        }
    }

    public MenuItemSelectListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
