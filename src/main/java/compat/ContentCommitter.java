package compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import java.util.WeakHashMap;

import dialogs.DialogHelper;

/**
 * View-level helpers: the system-bars controller of the window a view is shown in, and a registry
 * of views that does not keep them alive.
 */
public final class ContentCommitter {
    /** Views known by id, held weakly so that a closed screen's views can go. */
    public static final WeakHashMap<View, Object> weakViews = new WeakHashMap<>();

    private ContentCommitter() {
    }

    /**
     * The system-bars controller of the window the view is attached to (API 30 and later); null
     * before API 30 or while the view has no window.
     */
    public static BarsController getInsetsController(View view) {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller == null) {
            return null;
        }
        return new BarsController(new DialogHelper(WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller)));
    }
}
