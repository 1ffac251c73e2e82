/*
 * Screen with one action button whose state depends on a static check made at creation. Each view
 * of the inflated layout is checked in turn, and the first missing one raises a
 * NullPointerException with its resource name. If the check passes, the button gets its text, the
 * status line is shown and taps go to a ClickDispatcher. Otherwise showUnavailableState sets a
 * fixed look with no click handling. A result launcher is registered at the end of onCreate.
 */
package z.activity.settings;

import app.ui.click.ClickDispatcher;

import app.panel.AdCallbackTask;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import appbar.ToolbarBinding;

import views.ViewFinder;

public class AvoidUnexpectedStopActivity extends AppCompatActivity {
    public static final int UNSET_CODE = 0;
    public MaterialButton actionButton;
    public ActivityResultLauncher permissionLauncher = null;
    public TextView statusText;

    /**
     * Sets new button text and fill and stroke colours, hides the status text, and removes the
     * click listener, so later taps do nothing.
     */
    public final void showUnavailableState() {
        this.actionButton.setText(2131951661);
        this.actionButton.setBackgroundColor(getColor(2131099681));
        MaterialButton materialButton = this.actionButton;
        materialButton.setStrokeColor(ColorStateList.valueOf(getColor(2131099679)));
        this.statusText.setVisibility(8);
        this.actionButton.setOnClickListener(null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558430, null, false);
        // Id of the first required view that turns out to be missing
        int missingId = 2131361919;
        View toolbarView = ViewFinder.findChildViewById(root, 2131361919);
        if (toolbarView != null) {
            // Unlike in AppUpdateActivity, the binding is kept here and its toolbar becomes the
            // action bar.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131362287;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(root, 2131362287);
            if (materialButton != null) {
                missingId = 2131362378;
                if (((ImageView) ViewFinder.findChildViewById(root, 2131362378)) != null) {
                    missingId = 2131362936;
                    TextView textView = (TextView) ViewFinder.findChildViewById(root, 2131362936);
                    if (textView != null) {
                        missingId = 2131363003;
                        if (((TextView) ViewFinder.findChildViewById(root, 2131363003)) != null) {
                            missingId = 2131363004;
                            if (((TextView) ViewFinder.findChildViewById(root, 2131363004)) != null) {
                                missingId = 2131363005;
                                if (((TextView) ViewFinder.findChildViewById(root, 2131363005)) != null) {
                                    setContentView((ConstraintLayout) root);
                                    MaterialToolbar materialToolbar = (MaterialToolbar) toolbarBinding.toolbar;
                                    setSupportActionBar(materialToolbar);
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setHomeAsUpIndicator(2131231091);
                                    }
                                    this.statusText = textView;
                                    this.actionButton = materialButton;
                                    // If the check passes, the button stays interactive. If it
                                    // fails, the button is put in the unavailable state straight
                                    // away.
                                    if (com.google.android.play.core.appupdate.b_2.isBatteryOptimized(this)) {
                                        this.actionButton.setText(getString(2131951889));
                                        this.statusText.setVisibility(0);
                                        this.actionButton.setOnClickListener(new ClickDispatcher(this, 3));
                                    } else {
                                        showUnavailableState();
                                    }
                                    // permissionLauncher stays null until this line runs. Any
                                    // earlier throw for a missing view means it is never
                                    // registered.
                                    this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AdCallbackTask(this, 19));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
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
