package dialogs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Registers the app's broadcast receivers (the app sends its broadcasts to its own package), and,
 * as an instance, hides a window's system bars through its insets controller.
 */
public class DialogHelper {
    public final WindowInsetsControllerCompat controller;

    public DialogHelper() {
        this.controller = null;
    }

    public DialogHelper(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Callers tear down unconditionally, also for a receiver that was never registered.
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
        }
    }

    /**
     * Lets the recorder page's receiver hear the screencast broadcasts (a finished video's path,
     * a snapshot request) while the activity lives.
     */
    public static void attach(Activity activity, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("actionScreencastStatusVideoPath");
        filter.addAction("actionScreencastSnapshot");
        registerReceiver(activity, receiver, filter);
    }

    /** Hidden bars come back for a while on a swipe. */
    public void applyBehavior() {
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    public void prepareHide() {
        applyBehavior();
    }

    /** Hides the system bars of the given WindowInsetsCompat.Type mask (3: status and navigation). */
    public void hide(int types) {
        if (controller != null) {
            controller.hide(types);
        }
    }

    /** Shows the system bars of the given WindowInsetsCompat.Type mask again. */
    public void show(int types) {
        if (controller != null) {
            controller.show(types);
        }
    }
}
