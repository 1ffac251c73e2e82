/*
 * Toggles a set of touch-lock options stored in GameModeSettings: time, 24-hour time, brightness,
 * battery status and missed calls. onCreate inflates the layout, checks that each required view
 * exists, loads each switch from its preference and then attaches one shared FloatingPointListener
 * to all five switches. The missed-calls and battery switches can only be used when
 * b_2.canDrawOverlays returns true. The 24-hour switch starts enabled only if the time switch is
 * on. The permission callbacks for request code 10 set the missed-calls switch and write its
 * preference directly.
 */
package z.fragment.game_mode.panel;

import toggles.FloatingPointListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.listeners.DispatchingCallback;

import appbar.ToolbarBinding;

import views.ViewFinder;

import z.activity.base.BaseActivity;
import app.GameModeSettings;

public class TouchLockActivity extends BaseActivity {
    public static final int ZERO_VALUE = 0;
    /**
     * Assigned first in onCreate, before any view lookup. The permission callbacks write through
     * its editor.
     */
    public GameModeSettings settings;
    public MaterialSwitch timeSwitch;
    public MaterialSwitch time24Switch;
    public MaterialSwitch brightnessSwitch;
    public MaterialSwitch missedCallsSwitch;
    public MaterialSwitch batterySwitch;

    /**
     * Registered at construction time, because registerForActivityResult must be called before the
     * activity is started. Results go to a DispatchingCallback bound to this activity.
     */
    public final ActivityResultLauncher
            resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DispatchingCallback(this, 2));

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Request code 10 belongs to the missed-calls switch. A grant checks the switch and saves
        // true with apply, which writes asynchronously.
        if (requestCode == 10) {
            missedCallsSwitch.setChecked(true);
            settings.editor.putBoolean("controlPanelEnableTouchLockMissedCalls", true).apply();
        }
    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        // A denial unchecks the switch and saves false, so the stored value matches the switch
        // even if it was true before.
        if (requestCode == 10) {
            missedCallsSwitch.setChecked(false);
            settings.editor.putBoolean("controlPanelEnableTouchLockMissedCalls", false).apply();
        }
    }

    /**
     * Each view is looked up in order, with id set just before the lookup. A null result falls
     * through to the final throw, which reports that id's resource name. Views that are only
     * checked, not kept, still have to exist.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settings = GameModeSettings.getInstance();
        View inflate = getLayoutInflater().inflate(2131558459, null, false);
        int id = 2131361919;
        View findViewById = ViewFinder.findView(inflate, id);
        if (findViewById != null) {
            ToolbarBinding bind = ToolbarBinding.bind(findViewById);
            id = 2131362384;
            // These image, divider and text views are checked for existence only; none of them is
            // stored.
            if (((ImageView) ViewFinder.findView(inflate, id)) != null) {
                id = 2131362385;
                if (((ImageView) ViewFinder.findView(inflate, id)) != null) {
                    id = 2131362396;
                    if (((ImageView) ViewFinder.findView(inflate, id)) != null) {
                        id = 2131362405;
                        if (((ImageView) ViewFinder.findView(inflate, id)) != null) {
                            id = 2131362537;
                            if (((MaterialDivider) ViewFinder.findView(inflate, id)) != null) {
                                id = 2131362538;
                                if (((MaterialDivider) ViewFinder.findView(inflate, id)) != null) {
                                    id = 2131362990;
                                    if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                        id = 2131363005;
                                        if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                            id = 2131363018;
                                            MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.findView(inflate, id);
                                            if (materialSwitch != null) {
                                                id = 2131363021;
                                                MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewFinder.findView(inflate, id);
                                                if (materialSwitch2 != null) {
                                                    id = 2131363046;
                                                    MaterialSwitch materialSwitch3 = (MaterialSwitch) ViewFinder.findView(inflate, id);
                                                    if (materialSwitch3 != null) {
                                                        id = 2131363047;
                                                        MaterialSwitch materialSwitch4 = (MaterialSwitch) ViewFinder.findView(inflate, id);
                                                        if (materialSwitch4 != null) {
                                                            id = 2131363049;
                                                            MaterialSwitch materialSwitch5 = (MaterialSwitch) ViewFinder.findView(inflate, id);
                                                            if (materialSwitch5 != null) {
                                                                id = 2131363077;
                                                                if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                                                    id = 2131363079;
                                                                    if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                                                        id = 2131363080;
                                                                        if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                                                            id = 2131363090;
                                                                            if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                                                                id = 2131363101;
                                                                                if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                                                                    // The content view is set only after every required
                                                                                    // view has been found.
                                                                                    setContentView((LinearLayout) inflate);
                                                                                    setSupportActionBar((MaterialToolbar) bind.toolbar);
                                                                                    if (getSupportActionBar() != null) {
                                                                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                        getSupportActionBar().setHomeAsUpIndicator(2131231091);
                                                                                    }
                                                                                    // Field names do not follow lookup order. For
                                                                                    // example, the second switch found becomes
                                                                                    // timeSwitch and the first becomes time24Switch.
                                                                                    this.timeSwitch = materialSwitch2;
                                                                                    this.time24Switch = materialSwitch;
                                                                                    this.brightnessSwitch = materialSwitch4;
                                                                                    this.missedCallsSwitch = materialSwitch5;
                                                                                    this.batterySwitch = materialSwitch3;
                                                                                    // The result of b_2.canDrawOverlays alone decides whether the
                                                                                    // missed-calls and battery switches can be toggled.
                                                                                    // Their saved checked state is still restored either
                                                                                    // way.
                                                                                    boolean isSubscribed = com.google.android.play.core.appupdate.b_2.canDrawOverlays(this);
                                                                                    materialSwitch5.setEnabled(isSubscribed);
                                                                                    materialSwitch3.setEnabled(isSubscribed);
                                                                                    // When nothing is saved, time and 24-hour time
                                                                                    // default to on and the other three default to off.
                                                                                    materialSwitch2.setChecked(this.settings.prefs.getBoolean("panelEnableTouchLockTime", true));
                                                                                    materialSwitch.setChecked(this.settings.prefs.getBoolean("panelEnableTouchLockTime24", true));
                                                                                    // The 24-hour switch is usable only while the time
                                                                                    // switch is checked. For example, if time was saved
                                                                                    // as false, the 24-hour switch is disabled but still
                                                                                    // shows its own saved value.
                                                                                    materialSwitch.setEnabled(materialSwitch2.isChecked());
                                                                                    materialSwitch4.setChecked(this.settings.prefs.getBoolean("panelEnableTouchLockBrightness", false));
                                                                                    materialSwitch3.setChecked(this.settings.prefs.getBoolean("controlPanelEnableTouchLockBatteryStatus", false));
                                                                                    materialSwitch5.setChecked(this.settings.prefs.getBoolean("controlPanelEnableTouchLockMissedCalls", false));
                                                                                    // Listeners are attached after all saved states have
                                                                                    // been restored, so loading those states does not
                                                                                    // trigger them. One instance handles all five
                                                                                    // switches.
                                                                                    FloatingPointListener listener = new FloatingPointListener(this, 6);
                                                                                    materialSwitch2.setOnCheckedChangeListener(listener);
                                                                                    materialSwitch.setOnCheckedChangeListener(listener);
                                                                                    materialSwitch4.setOnCheckedChangeListener(listener);
                                                                                    materialSwitch5.setOnCheckedChangeListener(listener);
                                                                                    materialSwitch3.setOnCheckedChangeListener(listener);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; id then holds that view's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home/up finishes the activity, and super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
