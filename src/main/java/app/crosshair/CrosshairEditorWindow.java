package app.crosshair;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import app.GameModeSettings;
import app.ui.indicatorSeekbar.IndicatorSeekBar;
import app.wrapper.ObjectWrapper;

/**
 * A crosshair editor window: size and opacity bars and a position pad, with the window the game
 * panel builds for them and the current crosshair position. wrapper drives the crosshair overlay
 * itself. AltPanelState and CrosshairLiteView add their own pickers.
 */
public abstract class CrosshairEditorWindow {
    public final Context context;
    public final GameModeSettings settings;
    public final int screenWidth;
    public final ObjectWrapper wrapper;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public ConstraintLayout root;
    public LinearLayout positionPanel;
    public View currentPanel;
    public IndicatorSeekBar sizeSeekBar;
    public IndicatorSeekBar opacitySeekBar;
    public TextView positionLabel;
    public TextView stepsField;
    public int steps;
    public int initialX;
    public int initialY;
    public float viewX;
    public float viewY;
    public boolean enabled;
    public boolean visible = true;

    protected CrosshairEditorWindow(Context context, int screenWidth, ObjectWrapper wrapper) {
        this.context = context;
        this.settings = GameModeSettings.getInstance();
        this.screenWidth = screenWidth;
        this.wrapper = wrapper;
        this.steps = settings.getDpadStepsOffset();
        // The editor window opens near the left edge, a little below the top.
        this.initialX = 0;
        this.initialY = (int) (80 * context.getResources().getDisplayMetrics().density);
        CrosshairOverlay overlay = (CrosshairOverlay) wrapper.target;
        this.viewX = overlay.getViewX();
        this.viewY = overlay.getViewY();
    }

    /**
     * Shows the crosshair position and the pad step.
     */
    public void refresh() {
        if (positionLabel != null) {
            positionLabel.setText(String.format(Locale.US, "X: %.0f  Y: %.0f", viewX, viewY));
        }
        if (stepsField != null) {
            stepsField.setText(String.valueOf(steps));
        }
    }

    /**
     * The editor is closed: its window goes, and so does the crosshair's window unless the edit
     * switch made the crosshair visible, since the game panel is then told the crosshair controls
     * are off (status 3) and drops an overlay that is not visible.
     */
    public void stop() {
        removeWindow();
        CrosshairOverlay overlay = (CrosshairOverlay) wrapper.target;
        if (!overlay.visible) {
            overlay.hide(false);
        }
        Intent intent = new Intent("action_overlay_control_status");
        intent.putExtra("overlay_control_status", 3);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The crosshair overlay was torn down, so its editor goes with it.
     */
    public void onOverlayHidden() {
        removeWindow();
    }

    private void removeWindow() {
        visible = false;
        if (root != null && windowManager != null && root.isAttachedToWindow()) {
            windowManager.removeView(root);
        }
        root = null;
    }
}
