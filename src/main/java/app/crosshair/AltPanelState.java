package app.crosshair;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.wrapper.ObjectWrapper;
import ui.crosshair.ColorAdapter;
import ui.crosshair.CrosshairAdapter;

/**
 * The "lite" crosshair editor window: four frame styles and four colours to pick from, besides
 * the size and opacity bars and the position pad of every editor window.
 */
public final class AltPanelState extends CrosshairEditorWindow {
    public LinearLayout stylePanel;
    public final ArrayList<ImageView> crosshairViews = new ArrayList<>();
    public final ArrayList<ImageView> colorViews = new ArrayList<>();
    public ImageView selectedCrosshairView;
    public ImageView selectedColorView;

    public AltPanelState(Context context, int screenWidth, ObjectWrapper wrapper) {
        super(context, screenWidth, wrapper);
    }

    /**
     * The crosshair drawable of frame style index (0 to 3).
     */
    public static int getCrosshairResId(int index) {
        return CrosshairAdapter.crosshairs[Math.max(0, Math.min(index, CrosshairAdapter.crosshairs.length - 1))];
    }

    /**
     * The colour of colour swatch index (0 to 3).
     */
    public static int getColorValue(int index) {
        return ColorAdapter.colors[Math.max(0, Math.min(index, ColorAdapter.colors.length - 1))];
    }
}
