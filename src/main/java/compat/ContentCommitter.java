package compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import dialogs.DialogHelper;

/**
 * View-level helpers: the system-bars controller of the window a view is shown in.
 */
public final class ContentCommitter {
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
