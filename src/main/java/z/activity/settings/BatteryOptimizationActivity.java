/*
 * Simple screen with a toolbar whose title is hidden and one clickable view handled by
 * ClickDispatcher. The result launcher is created as a field, so it is registered before the
 * activity starts.
 */
package z.activity.settings;

import app.ui.click.ClickDispatcher;

import app.panel.AdCallbackTask;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;

public class BatteryOptimizationActivity extends AppCompatActivity {
    public static final int UNSET_CODE = 0;
    /**
     * Field initialization runs during construction, ahead of onCreate, which satisfies the result
     * API's rule that registration must come before STARTED.
     */
    public final ActivityResultLauncher optimizationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AdCallbackTask(this, 20));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558431);
        Toolbar toolbar = (Toolbar) findViewById(2131363034);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }
        // Taps on this view go to ClickDispatcher with code 4. The view must exist in the layout,
        // because the lookup result is used without a null check.
        findViewById(2131362927).setOnClickListener(new ClickDispatcher(this, 4));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
