/*
 * Base for screens that ask for one permission. Subclasses supply the granted and denied
 * callbacks, and each callback receives a permission type, not a raw request code. checkPermission
 * maps a request code to one system check and reports that type. Runtime permission results arrive
 * through onRequestPermissionsResult, which converts the code with ViewFinder.toPermissionType
 * first. pendingRequestCode keeps the last real code, so a later call with 0 or -1 re-checks that
 * same request. The launcher registered in onCreate is dropped in onDestroy.
 */
package z.activity.base;

import app.panel.AdCallbackTask;

import app.content.PermissionCompat;

import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.compat.DispatchTask;

import accessibility.AccessibilityChecker;

import views.ViewFinder;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int UNSET_CODE = 0;
    /**
     * -1 means no request yet. Until a real code is stored, checkPermission(0) or
     * checkPermission(-1) matches no branch and reports nothing.
     */
    public int pendingRequestCode = -1;
    public ActivityResultLauncher permissionLauncher = null;

    public abstract void onPermissionDenied(int permissionType);

    public abstract void onPermissionGranted(int permissionType);

    // Re-checks the permission behind the given (or last pending) request code and reports the outcome.
    public final void checkPermission(int requestCode) {
        // 0 and -1 mean "reuse the stored code". For example, checkPermission(1002) stores 1002,
        // and a later checkPermission(0) checks 1002 again and reports type 4.
        if (requestCode != 0 && requestCode != -1) {
            this.pendingRequestCode = requestCode;
        }
        int code = this.pendingRequestCode;
        // Codes 1002, 1012 and 1112 run the same Settings.System.canWrite check but report types
        // 4, 5 and 6, so the subclass can tell which request was answered.
        if (code == 1002) {
            if (Settings.System.canWrite(this)) {
                onPermissionGranted(4);
                return;
            } else {
                onPermissionDenied(4);
                return;
            }
        }
        if (code == 1012) {
            if (Settings.System.canWrite(this)) {
                onPermissionGranted(5);
                return;
            } else {
                onPermissionDenied(5);
                return;
            }
        }
        if (code == 1112) {
            if (Settings.System.canWrite(this)) {
                onPermissionGranted(6);
                return;
            } else {
                onPermissionDenied(6);
                return;
            }
        }
        if (code == 103) {
            if (((NotificationManager) getSystemService("notification")).isNotificationPolicyAccessGranted()) {
                onPermissionGranted(8);
                return;
            } else {
                onPermissionDenied(8);
                return;
            }
        }
        if (code == 107) {
            if (PermissionCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0) {
                onPermissionGranted(10);
                return;
            } else {
                onPermissionDenied(10);
                return;
            }
        }
        if (code == 113) {
            if (com.google.android.play.core.appupdate.b_2.hasLocationAndPhoneState(this)) {
                onPermissionGranted(11);
                return;
            } else {
                onPermissionDenied(11);
                return;
            }
        }
        if (code == 104) {
            if (com.google.android.play.core.appupdate.b_2.hasStorageAccess(this)) {
                onPermissionGranted(13);
                return;
            } else {
                onPermissionDenied(13);
                return;
            }
        }
        if (code == 109) {
            if (com.google.android.play.core.appupdate.b_2.canRecordAudio(this)) {
                onPermissionGranted(16);
                return;
            } else {
                onPermissionDenied(16);
                return;
            }
        }
        // Code 105 is matched but returns without calling either callback.
        if (code == 105) {
            return;
        }
        if (code == 106) {
            if (AccessibilityChecker.isGranted(this)) {
                onPermissionGranted(9);
                return;
            } else {
                onPermissionDenied(9);
                return;
            }
        }
        // Any code not matched above, other than 101, also returns without a report.
        if (code != 101) {
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        // On API levels 26 and 27 the result is not read immediately. Instead a task is posted to
        // run 1000 ms later on a Handler bound to the calling thread's looper.
        if (sdk != 26 && sdk != 27) {
            if (com.google.android.play.core.appupdate.b_2.canDrawOverlays(this)) {
                onPermissionGranted(2);
                return;
            } else {
                onPermissionDenied(2);
                return;
            }
        }
        new Handler().postDelayed(new DispatchTask(this, 8), 1000L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration has to happen here, before the activity reaches STARTED, because the
        // activity result API rejects later registration.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AdCallbackTask(this, 17));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is null after destruction, so any code that uses it must check for null
        // first.
        this.permissionLauncher = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as denied, and so does a first entry other than 0. Only the
        // first entry is read, so a multi-permission request is judged by its first permission
        // alone.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            onPermissionDenied(ViewFinder.toPermissionType(requestCode));
        } else {
            onPermissionGranted(ViewFinder.toPermissionType(requestCode));
        }
    }
}
