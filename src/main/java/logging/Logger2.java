package logging;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

/**
 * Debug log lines under a tag, and the rounded colour backgrounds of the meter dragger.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * A rounded rectangle filled with the colour, its corner radius 8dp of the context's density.
     */
    public static GradientDrawable createBackground(int color, Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(8f * context.getResources().getDisplayMetrics().density);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * The dragger background in the given colour.
     */
    public static Drawable coloredDrawable(int color, Context context) {
        return createBackground(color, context);
    }
}
