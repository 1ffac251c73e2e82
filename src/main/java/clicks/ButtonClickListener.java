package clicks;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.R;
import app.collect.Dimens;
import app.color.ColorDialogListener;
import app.colorpicker.ColorPickerDialog;
import app.colorpicker.OptionDialogBuilder;
import app.ui.listeners.DeferredPanelUpdate;
import app.ui.listeners.HandleClickListener;
import app.ui.listeners.HandleDragTouchListener;
import z.fragment.game_mode.panel.PanelSettingsActivity;

/**
 * Click listener of the game panel settings (kind 9): the handle colour card opens the colour
 * picker, the two position buttons open the editor that places the panel for landscape (primary)
 * or portrait (secondary). It is also the colour picker's listener.
 */
public final class ButtonClickListener implements View.OnClickListener, ColorDialogListener {
    public final PanelSettingsActivity activity;
    public final int kind;
    public int pendingColor;

    public ButtonClickListener(PanelSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        PanelSettingsActivity activity = this.activity;
        if (v.getId() == activity.handleCard.getId()) {
            this.pendingColor = activity.prefs.prefs.getInt("panelHandleViewColor", android.graphics.Color.parseColor("#93b5f9"));
            OptionDialogBuilder builder = ColorPickerDialog.builder();
            builder.style = 0;
            builder.initialColor = this.pendingColor;
            ColorPickerDialog dialog = builder.build();
            dialog.listener = this;
            dialog.show(activity.getSupportFragmentManager(), "");
        } else if (v.getId() == activity.primaryButton.getId()) {
            openPositionEditor(Configuration.ORIENTATION_LANDSCAPE);
        } else if (v.getId() == activity.secondaryButton.getId()) {
            openPositionEditor(Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Shows the editor in the settings container. The panel and its handle are dragged by
     * HandleDragTouchListener; apply and cancel are HandleClickListener 1 and 0, which store the
     * position and close the editor through onBackPressed.
     */
    public final void openPositionEditor(int orientation) {
        PanelSettingsActivity activity = this.activity;
        activity.orientation = orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // onBackPressed gives the orientation back to the system after a landscape edit.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        View editor = LayoutInflater.from(activity).inflate(R.layout.dispatch_panel_position, activity.settingsContainer, false);
        activity.settingsContainer.removeAllViews();
        activity.settingsContainer.addView(editor);
        activity.settingsContainer.setVisibility(View.VISIBLE);
        activity.settingsOpen = true;
        activity.panelView = editor.findViewById(R.id.dispatch_position_panel);
        activity.panelHandle = editor.findViewById(R.id.dispatch_position_handle);
        activity.actionButton = (MaterialButton) editor.findViewById(R.id.dispatch_position_apply);
        // Apply stays off until the panel is moved away from its stored position.
        activity.actionButton.setEnabled(false);
        activity.actionButton.setOnClickListener(new HandleClickListener(activity, 1));
        editor.findViewById(R.id.dispatch_position_cancel).setOnClickListener(new HandleClickListener(activity, 0));
        int minOffset = Dimens.getTopOffset(activity);
        HandleDragTouchListener dragListener = new HandleDragTouchListener(activity, minOffset);
        activity.panelView.setOnTouchListener(dragListener);
        activity.panelHandle.setOnTouchListener(dragListener);
        int saved = orientation == Configuration.ORIENTATION_LANDSCAPE
                ? activity.prefs.getPanelHandlePositionLandscapeY(minOffset)
                : activity.prefs.getPanelHandlePositionPortraitY(minOffset);
        // Placed once the editor is laid out (and turned, for landscape).
        new Handler().postDelayed(new DeferredPanelUpdate(activity, saved, 0), 100L);
    }

    @Override
    public final void onColorChanged(int color) {
        this.pendingColor = color;
    }

    @Override
    public final void onColorConfirmed() {
        // Same views onCreate colours from the stored value.
        activity.handleCard.setCardBackgroundColor(pendingColor);
        activity.colorBar.setBackgroundColor(pendingColor);
        activity.prefs.editor.putInt("panelHandleViewColor", pendingColor).apply();
    }
}
