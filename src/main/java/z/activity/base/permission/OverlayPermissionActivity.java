/*
 * Launches one system consent intent chosen by the requestCode extra. Codes 100, 200, 300 and 400
 * lead to a screen-capture request, and code 120 leads to VPN preparation. The outcome of either
 * request reaches the callback of the launcher registered at construction. When the activity is
 * recreated from saved state, nothing is relaunched.
 */
package z.activity.base.permission;

import work.WorkManagerLock;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import z.service.OverlayService;

public class OverlayPermissionActivity extends AppCompatActivity {
    /**
     * As a field initializer this is registered during construction, before onCreate, which is
     * what the result API requires.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WorkManagerLock((Object) this, 8));
    public Intent pendingIntent;
    public int requestCode;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558438, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        setContentView(root);
        // A missing extra gives -1. That code matches no branch below, so nothing is launched.
        this.requestCode = getIntent().getIntExtra("requestCode", -1);
        // A non-null bundle means the activity is being recreated. Returning here keeps the
        // consent dialog from being shown a second time.
        if (bundle != null) {
            return;
        }
        ActivityResultLauncher launcher = this.activityLauncher;
        int code = this.requestCode;
        Intent prepare = null;
        // Codes other than the screen-capture ones: only the VPN request is handled
        if (code != 100 && code != 200 && code != 300 && code != 400) {
            if (code == 120) {
                prepare = VpnService.prepare(this);
                // VpnService.prepare returns null when the app already holds VPN consent. In that
                // case no dialog is needed, and a broadcast carrying the request code is sent
                // instead.
                if (prepare != null) {
                    launcher.launch(prepare);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.samplestudio.game.ACTION_VPN_DIALOG");
                    intent.putExtra("requestCode", this.requestCode);
                    OverlayService.broadcastToOwnPackage(this, intent);
                }
            }
            return;
        }
        // A capture intent already held in pendingIntent is reused. Otherwise a new one is
        // created, cached and launched.
        Intent intent2 = this.pendingIntent;
        if (intent2 == null) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService("media_projection");
            if (mediaProjectionManager != null) {
                prepare = mediaProjectionManager.createScreenCaptureIntent();
            }
            this.pendingIntent = prepare;
            launcher.launch(prepare);
            return;
        }
        launcher.launch(intent2);
    }
}
