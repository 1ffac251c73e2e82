package accessibility;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

/**
 * Whether one of this app's services is running, and whether the user has enabled an
 * accessibility service of this app; also the report of errors that no Rx observer can take.
 */
public final class AccessibilityChecker {
    private AccessibilityChecker() {
    }

    /**
     * True while a service of the given class runs in this app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceEnabled(Context context, Class<?> serviceClass) {
        return isServiceRunning(context, serviceClass);
    }

    /**
     * True when the accessibility settings list a service of this app's package as enabled.
     */
    public static boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        String prefix = context.getPackageName() + "/";
        while (splitter.hasNext()) {
            if (splitter.next().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGranted(Context context) {
        return isServiceEnabled(context);
    }

    /** An error that no observer can take goes to RxJava's global error handler. */
    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
