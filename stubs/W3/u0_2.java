package W3;

import android.view.View;

/**
 * Stand-in for a layout library's shrunk focus helper (ControlsClickListener's third mode, copied
 * from that library): D clears the input focus the tracker holds before view takes it.
 */
public final class u0_2 {
    private u0_2() {
    }

    public static void D(View view, Object inputFocusTracker) {
        View focused = view.getRootView().findFocus();
        if (focused != null && focused != view) {
            focused.clearFocus();
        }
    }
}
