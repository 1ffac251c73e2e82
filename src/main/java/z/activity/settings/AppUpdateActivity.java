/*
 * Settings screen with two switches for app-update behaviour. Every required child of the inflated
 * layout is looked up before use. Both switches are loaded from GameModeSettings and share one
 * listener, and the second switch is enabled only while the first is on. If a required view is
 * absent, a NullPointerException names the first missing id.
 */
package z.activity.settings;

import toggles.FloatingPointListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;

import views.ViewFinder;

import app.GameModeSettings;

import appbar.ToolbarBinding;

public class AppUpdateActivity extends AppCompatActivity {
    public MaterialSwitch autoInstallSwitch;
    public GameModeSettings prefs;
    public MaterialSwitch smartManagerSwitch;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.prefs = GameModeSettings.getInstance();
        View root = getLayoutInflater().inflate(2131558429, null, false);
        // Id of the first required view that turns out to be missing
        int missingId = 2131361953;
        // missingId is moved forward just before each lookup, so a failed lookup leaves it naming
        // that view. For example, if the toolbar is found but the image is not, the exception
        // reports 2131362405.
        View toolbarView = ViewFinder.findChildViewById(root, 2131361953);
        if (toolbarView != null) {
            // The returned binding is not kept. The toolbar is fetched again with findViewById
            // below.
            ToolbarBinding.bind(toolbarView);
            missingId = 2131362405;
            if (((ImageView) ViewFinder.findChildViewById(root, 2131362405)) != null) {
                missingId = 2131362537;
                if (((MaterialDivider) ViewFinder.findChildViewById(root, 2131362537)) != null) {
                    missingId = 2131362538;
                    if (((MaterialDivider) ViewFinder.findChildViewById(root, 2131362538)) != null) {
                        missingId = 2131362882;
                        MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, 2131362882);
                        if (materialSwitch != null) {
                            missingId = 2131362883;
                            MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewFinder.findChildViewById(root, 2131362883);
                            if (materialSwitch2 != null) {
                                missingId = 2131362990;
                                if (((TextView) ViewFinder.findChildViewById(root, 2131362990)) != null) {
                                    missingId = 2131363005;
                                    if (((TextView) ViewFinder.findChildViewById(root, 2131363005)) != null) {
                                        missingId = 2131363077;
                                        if (((TextView) ViewFinder.findChildViewById(root, 2131363077)) != null) {
                                            missingId = 2131363101;
                                            if (((TextView) ViewFinder.findChildViewById(root, 2131363101)) != null) {
                                                setContentView((LinearLayout) root);
                                                setSupportActionBar((Toolbar) findViewById(2131363034));
                                                if (getSupportActionBar() != null) {
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                    getSupportActionBar().setHomeAsUpIndicator(2131231091);
                                                }
                                                // The view with id 2131362883 becomes the
                                                // smart-manager switch, and 2131362882 the
                                                // auto-install switch.
                                                this.smartManagerSwitch = materialSwitch2;
                                                this.autoInstallSwitch = materialSwitch;
                                                FloatingPointListener floatingPointListener = new FloatingPointListener(this, 0);
                                                // Listeners are attached before setChecked. So
                                                // whenever a stored value differs from a switch's
                                                // initial state, loading it below also notifies the
                                                // listener.
                                                this.smartManagerSwitch.setOnCheckedChangeListener(floatingPointListener);
                                                this.autoInstallSwitch.setOnCheckedChangeListener(floatingPointListener);
                                                // Both preferences default to true when they have
                                                // never been saved.
                                                this.smartManagerSwitch.setChecked(this.prefs.prefs.getBoolean("enableAppUpdateSmartManager", true));
                                                this.autoInstallSwitch.setChecked(this.prefs.prefs.getBoolean("appUpdateManagerAutoInstall", true));
                                                // Auto-install is enabled only when both the switch
                                                // and the stored flag are on. For example, a stored
                                                // false for the smart manager leaves auto-install
                                                // disabled.
                                                this.autoInstallSwitch.setEnabled(this.smartManagerSwitch.isChecked() && this.prefs.prefs.getBoolean("enableAppUpdateSmartManager", true));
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
        // getResourceName throws if the id is unknown to these resources, which would replace the
        // intended message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
