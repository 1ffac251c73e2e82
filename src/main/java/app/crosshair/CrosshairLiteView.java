package app.crosshair;

import android.content.Context;
import android.widget.LinearLayout;

import app.wrapper.ObjectWrapper;
import ui.crosshair.ColorAdapter;
import ui.crosshair.CrosshairAdapter;

/**
 * The crosshair picker window: lists of crosshair shapes and colours, besides the size and
 * opacity bars and the position pad of every editor window.
 */
public final class CrosshairLiteView extends CrosshairEditorWindow {
    public LinearLayout crosshairPanel;
    public CrosshairAdapter crosshairAdapter;
    public ColorAdapter colorAdapter;

    public CrosshairLiteView(Context context, int screenWidth, ObjectWrapper wrapper) {
        super(context, screenWidth, wrapper);
    }
}
