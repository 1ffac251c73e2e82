package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

/** A no-op listener that never consumes touch events. */
public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the view's own touch handling run.
        return false;
    }
}
