package work;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import z.activity.base.permission.OverlayPermissionActivity;
import z.service.OverlayService;

/**
 * Holds one object, host, for the code that reads it back (the video list for its click
 * listeners, the HTTP client, the component delegate); kind 8 is the consent result of
 * OverlayPermissionActivity.
 */
public final class WorkManagerLock implements ActivityResultCallback {
    public final Object host;
    public final int kind;

    public WorkManagerLock(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind != 8) {
            return;
        }
        OverlayPermissionActivity activity = (OverlayPermissionActivity) host;
        ActivityResult activityResult = (ActivityResult) result;
        boolean granted = activityResult.getResultCode() == Activity.RESULT_OK;
        int code = activity.requestCode;
        if (code == 120) {
            // VPN consent given: the same broadcast as when consent already existed.
            if (granted) {
                Intent intent = new Intent("com.samplestudio.game.ACTION_VPN_DIALOG");
                intent.putExtra("requestCode", code);
                OverlayService.broadcastToOwnPackage(activity, intent);
            }
        } else {
            // Screen-capture consent for request 100, 200, 300 or 400. A refusal sends no data,
            // which the receivers read as "not granted".
            Intent intent = new Intent("com.samplestudio.game.ACTION_MEDIA_PROJECTION_STATUS");
            intent.putExtra("requestCode", code);
            intent.putExtra("com.samplestudio.game.ACTION_MEDIA_PROJECTION_DATA", granted ? activityResult.getData() : null);
            OverlayService.broadcastToOwnPackage(activity, intent);
        }
        activity.finish();
    }
}
