/*
 * Row click handler shared by several lists: mode decides how target is cast, and position is the
 * clicked row. Mode 0 checks a row in a ResolutionAdapter and writes the chosen string to
 * GameModeSettings under the key for the owning dialog's mode, then refreshes summaries and closes
 * the dialog. Mode 1 moves a crosshair selection, persists its index and passes the chosen
 * crosshair to the adapter's listener. Mode 2 and the default case act on objects of the
 * short-named types.
 */
package screencast.dialog;

import app.GameModeSettings;
import app.panel.SummaryRefresher;

import s1.h;
import s1.n_2;

import t2.c_2;
import t2.d_2;
import t2.g;

import ui.crosshair.CrosshairAdapter;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public OptionClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // 处理录屏选项选择
                ResolutionAdapter adapter = (ResolutionAdapter) target;
                // selectedIndex is set before notifyDataSetChanged so the redrawn rows check the
                // radio button at position.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                
                // With no listener the row is only checked; nothing is saved and the dialog stays
                // open.
                if (adapter.onSelectListener != null) {
                    ScreencastQualityDialog dialog = (ScreencastQualityDialog) adapter.onSelectListener.target;
                    
                    // The dialog's options list is the same list the adapter displays, so position
                    // picks the string shown in the tapped row.
                    String selectedOption = (String) dialog.options.get(position);
                    int settingType = dialog.mode;
                    GameModeSettings prefs = dialog.preferences;
                    
                    // A mode outside 1 to 3 writes nothing but still refreshes and dismisses.
                    if (settingType == 1) {
                        prefs.editor.putString("screencastVideoResolution", selectedOption).apply();
                    } else if (settingType == 2) {
                        prefs.editor.putString("screencastVideoBitrate", selectedOption).apply();
                    } else if (settingType == 3) {
                        prefs.editor.putString("screencastVideoFrameRate", selectedOption).apply();
                    }
                    
                    // Re-reads the stored value, so the checked row follows what was just saved.
                    dialog.highlightSavedOption();
                    SummaryRefresher refresher = dialog.refresher;
                    if (refresher != null) {
                        refresher.refreshSummaries();
                    }
                    dialog.dismiss();
                }
                break;
                
            case 1: // 处理准星选择
                CrosshairAdapter crosshairAdapter = (CrosshairAdapter) target;
                // The old position is read before it is overwritten so that both the new row and
                // the old row get redrawn; -1 means no row was selected.
                int previousSelectedPosition = crosshairAdapter.selectedPosition;
                crosshairAdapter.selectedPosition = position;
                crosshairAdapter.notifyItemChanged(position);
                
                if (previousSelectedPosition != -1) {
                    crosshairAdapter.notifyItemChanged(previousSelectedPosition);
                }
                
                GameModeSettings settings = GameModeSettings.getInstance();
                // Stores the index, not the crosshair; position must also be a valid index into
                // the static crosshairs array.
                settings.editor.putInt("selectedCrosshairPosition", crosshairAdapter.selectedPosition).apply();
                
                if (crosshairAdapter.listener != null) {
                    crosshairAdapter.listener.onSelected(CrosshairAdapter.crosshairs[position]);
                }
                break;
                
            case 2: // 处理设置选择
                h settingsPanel = (h) target;
                // n_2.b is called only when position differs from field l; m.l is dismissed in
                // both cases.
                if (position != settingsPanel.l) {
                    n_2.b(settingsPanel.m, settingsPanel.k[position]);
                }
                settingsPanel.m.l.dismiss();
                break;
                
            default: // 处理颜色选择
                d_2 colorAdapter = ((c_2) target).e;
                // Notifies only when the selection changes, so repeating a tap on the same row
                // causes no full refresh.
                if (colorAdapter.d != position) {
                    colorAdapter.d = position;
                    colorAdapter.notifyDataSetChanged();
                }
                
                int selectedColor = colorAdapter.b[position];
                g colorPickerDialog = (g) colorAdapter.a.c;
                int currentColor = colorPickerDialog.e;
                
                // Tapping the color that already equals e calls m with it and dismisses. A
                // different color only replaces e, and calls h with it when g is true.
                if (currentColor == selectedColor) {
                    colorPickerDialog.m(currentColor);
                    colorPickerDialog.dismiss();
                } else {
                    colorPickerDialog.e = selectedColor;
                    if (colorPickerDialog.g) {
                        colorPickerDialog.h(selectedColor);
                    }
                }
                break;
        }
    }
}
