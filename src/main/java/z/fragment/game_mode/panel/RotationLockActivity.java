/*
 * Shows two switches for the panel's rotation lock mode and its force mode, set from saved
 * preferences. The lock switch is shown as on only when the app may write system settings and the
 * saved flag allows it. Permission callbacks for request code 6 turn that switch fully on or fully
 * off. One FloatingPointListener serves both switches, and an activity-result launcher forwards
 * results to DispatchingCallback.
 */
package z.fragment.game_mode.panel;

import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import appbar.ToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.listeners.DispatchingCallback;

import toggles.FloatingPointListener;

import views.ViewFinder;

import app.GameModeSettings;
import z.activity.base.BaseActivity;

public class RotationLockActivity extends BaseActivity {

    public static final int defaultMode = 0;
    public MaterialSwitch rotationLockSwitch;
    public MaterialSwitch forceModeSwitch;
    public GameModeSettings prefs;

    @Override
    public final void onPermissionDenied(int reqCode) {
        // Only request code 6 is handled: a denial leaves the lock switch unchecked and disabled.
        if (reqCode == 6) {
            rotationLockSwitch.setEnabled(false);
            rotationLockSwitch.setChecked(false);
        }
    }


    @Override
    public final void onPermissionGranted(int reqCode) {
        // A grant for code 6 re-enables the switch and checks it.
        if (reqCode == 6) {
            rotationLockSwitch.setEnabled(true);
            rotationLockSwitch.setChecked(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = GameModeSettings.getInstance();
        final View view = getLayoutInflater().inflate(2131558452, null, false);

        // Every view the layout must contain is looked up; a missing one aborts with its resource name.
        final ToolbarBinding toolbarBinding = ToolbarBinding.bind(requireView(view, 2131361919));
        final MaterialSwitch forceSwitch = (MaterialSwitch) requireView(view, 2131362294);
        requireView(view, 2131362384);
        requireView(view, 2131362396);
        final MaterialSwitch lockSwitch = (MaterialSwitch) requireView(view, 2131362656);
        requireView(view, 2131363079);
        requireView(view, 2131363090);
        setContentView((LinearLayout) view);
        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }

        rotationLockSwitch = lockSwitch;
        forceModeSwitch = forceSwitch;

        // On only when writing system settings is allowed and the saved flag, default true, is
        // set; without the permission it stays off whatever is saved.
        final boolean result = Settings.System.canWrite(this) &&
                prefs.prefs.getBoolean(
                        "panelEnableRotationLockMode", true);
        rotationLockSwitch.setChecked(result);
        final boolean state = prefs.prefs.getBoolean("panelEnableRotationLockForceMode", false);
        forceModeSwitch.setChecked(state);
        final FloatingPointListener delegate = new FloatingPointListener(this, 4);
        // Listeners are attached after the saved states are applied, so these initial setChecked
        // calls do not reach the shared listener.
        rotationLockSwitch.setOnCheckedChangeListener(delegate);
        forceModeSwitch.setOnCheckedChangeListener(delegate);
    }

    // Finds a child view the layout must contain, failing with the missing view's resource name.
    private static View requireView(View root, int id) {
        final View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * result API requires; results go to DispatchingCallback variant 0.
     */
    public final ActivityResultLauncher permissionLauncher3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new DispatchingCallback(this, 0));

}
