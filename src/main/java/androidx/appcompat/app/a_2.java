package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;

import app.projection.AudioProjectionType;

/**
 * Base of the playback-audio capture controllers the game panel drives (shrunk name a_2): E
 * starts a capture of a type from the projection permission result (0 when it started), J hands
 * a start (1) or stop (2) of one type to a running capture, i releases it. The static c is true
 * while a capture session runs; l converts dp to whole pixels.
 */
public abstract class a_2 {
    public static boolean c;

    public abstract int E(Intent data, AudioProjectionType type);

    /**
     * A controller without per-type actions ignores them.
     */
    public void J(AudioProjectionType type, int action) {
    }

    public abstract void i();

    public static int l(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
