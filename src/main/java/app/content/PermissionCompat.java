package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission state of this app.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    /**
     * 0 (PERMISSION_GRANTED) when the app holds the permission, -1 otherwise.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
