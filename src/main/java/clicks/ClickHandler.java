package clicks;

import android.content.Intent;
import android.view.View;

import app.color.ColorDialogListener;
import app.colorpicker.ColorPickerDialog;
import app.colorpicker.OptionDialogBuilder;
import app.ui.listeners.DispatchingCallback;
import z.billing.BillingActivity;
import z.fragment.game_mode.panel.meterinfo.MeterInfoActivity;

/**
 * Click listener of the meter-info settings: kinds 0 (colour card) and 1 (handle) open the colour
 * picker for the dragger colour, kind 2 (the locked orientation row) opens the subscription
 * screen. As the picker's listener it hands the confirmed colour to DispatchingCallback, which
 * stores and shows it.
 */
public final class ClickHandler implements View.OnClickListener, ColorDialogListener {
    public final MeterInfoActivity activity;
    public final int kind;
    public int pendingColor;

    public ClickHandler(MeterInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 2) {
            // The orientation layouts are for subscribers only.
            activity.startActivity(new Intent(activity, BillingActivity.class));
            return;
        }
        this.pendingColor = activity.settings.prefs.getInt("panelMeterInfoDraggerColor", android.graphics.Color.parseColor("#93b5f9"));
        OptionDialogBuilder builder = ColorPickerDialog.builder();
        builder.style = 0;
        builder.initialColor = this.pendingColor;
        ColorPickerDialog dialog = builder.build();
        dialog.listener = this;
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public final void onColorChanged(int color) {
        this.pendingColor = color;
    }

    @Override
    public final void onColorConfirmed() {
        new DispatchingCallback(activity, 0).onColorSelected(pendingColor, true);
    }
}
