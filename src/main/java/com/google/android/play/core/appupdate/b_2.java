package com.google.android.play.core.appupdate;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

import app.GameModeSettings;
import app.text.StringFormatter;

/**
 * The app's own helpers under a library-looking name: static permission checks and requests, two
 * log helpers, and a base whose callbacks (billing screen events, declared function arguments)
 * do nothing until a subclass overrides them.
 */
public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    // ---- permission checks ----

    /** Overlay (draw over other apps) allowed. */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Location and phone state both granted. */
    public static boolean hasLocationAndPhoneState(Context context) {
        return granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    /** Audio recording granted. */
    public static boolean canRecordAudio(Context context) {
        return granted(context, Manifest.permission.RECORD_AUDIO);
    }

    /** Usage access (app usage statistics) allowed. */
    @SuppressWarnings("deprecation")
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = Build.VERSION.SDK_INT >= 29
                ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                : appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Storage granted; from API 33 on the app needs no storage permission. */
    public static boolean hasStorageAccess(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && (Build.VERSION.SDK_INT >= 30 || granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /** Battery optimisation still applies to this app (the system does not ignore it for the app). */
    public static boolean isBatteryOptimized(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    // ---- permission requests ----

    /**
     * Asks for runtime permissions; the answer comes back to the activity's
     * onRequestPermissionsResult with the request code. When the user has denied this permission
     * type before (permissionDinedFor_<name>) and the system will no longer ask, the app's
     * settings page opens instead.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, int type) {
        GameModeSettings settings = GameModeSettings.getInstance();
        boolean deniedBefore = settings != null && settings.prefs.getBoolean(
                "permissionDinedFor_".concat(StringFormatter.permissionName(type)), false);
        if (deniedBefore) {
            boolean systemWillAsk = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    systemWillAsk = true;
                    break;
                }
            }
            if (!systemWillAsk) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName())));
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Starts the permission screen with the request code as extra "requestCode"; from a context
     * that is no activity (a service, an overlay) it starts in a new task.
     */
    public static void startPermissionScreen(int requestCode, Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("requestCode", requestCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- logging ----

    /** Logs an error with its cause under the tag. */
    public static void p(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logs the argument formatted into the message, when debug logging is on for the tag. */
    public static void k(Object argument, String tag, String format) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, argument));
        }
    }

    // ---- callbacks a subclass overrides ----

    /** The arguments (FunctionArgument) a function declares; none unless a subclass declares some. */
    @SuppressWarnings("rawtypes")
    public List K() {
        return Collections.emptyList();
    }

    /** Work has started: show progress. */
    public void A0() {
    }

    /** Work has ended: hide progress. */
    public void z0() {
    }

    /** The connection failed. */
    public void t0() {
    }

    /** No products could be loaded. */
    public void u0() {
    }

    /** A message for the user. */
    public void C0(String message) {
    }

    /** The loaded products. */
    public void x0(java.util.ArrayList products) {
    }

    /** A purchase the store holds, to be checked. */
    public void B0(com.android.billingclient.api.Purchase purchase) {
    }

    /** A purchase flow ended with this purchase of the product. */
    public void y0(com.android.billingclient.api.ProductDetails product, com.android.billingclient.api.Purchase purchase, boolean isSubscribed) {
    }
}
