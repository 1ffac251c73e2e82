/*
 * Settings screen for the game launcher with three switches: stats, direct launch and game title.
 * onCreate binds the toolbar, checks the required views and sets up the Up button. It then gives
 * all three switches one shared SwitchListener before restoring their saved states from settings.
 * Pressing Home in the toolbar closes the screen.
 */
package z.fragment.game_launcher;

import app.ads.BrightnessHolder;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import appbar.ToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.crosshair.SwitchListener;

import views.ViewFinder;

import app.GameModeSettings;

public class GameLauncherActivity extends AppCompatActivity {
    public MaterialSwitch statsSwitch;
    public static final int DEFAULT_CODE = 0;
    public GameModeSettings prefs;

    /**
     * Registration for an activity result must happen before the activity starts, so it is done in
     * the constructor; results go to a BrightnessHolder built on this activity.
     */
    public GameLauncherActivity() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BrightnessHolder(this, 19));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = GameModeSettings.getInstance();
        View view = getLayoutInflater().inflate(2131558441, null, false);
        // The toolbar is an included layout, so it is found as a plain view and then bound to
        // reach its inner toolbar.
        View toolbarView = ViewFinder.findChildViewById(view, 2131361919);
        if (toolbarView == null) throw missingView(view, 2131361919);
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        MaterialSwitch directLaunchSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, 2131362309);
        if (directLaunchSwitch == null) throw missingView(view, 2131362309);
        MaterialSwitch gameTitleSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, 2131362310);
        if (gameTitleSwitch == null) throw missingView(view, 2131362310);
        MaterialSwitch statsToggle = (MaterialSwitch) ViewFinder.findChildViewById(view, 2131362311);
        if (statsToggle == null) throw missingView(view, 2131362311);
        if ((ImageView) ViewFinder.findChildViewById(view, 2131362391) == null) throw missingView(view, 2131362391);
        if ((ImageView) ViewFinder.findChildViewById(view, 2131362400) == null) throw missingView(view, 2131362400);
        if ((ImageView) ViewFinder.findChildViewById(view, 2131362402) == null) throw missingView(view, 2131362402);
        if ((TextView) ViewFinder.findChildViewById(view, 2131363083) == null) throw missingView(view, 2131363083);
        if ((TextView) ViewFinder.findChildViewById(view, 2131363095) == null) throw missingView(view, 2131363095);
        if ((TextView) ViewFinder.findChildViewById(view, 2131363097) == null) throw missingView(view, 2131363097);
        // The cast requires the layout root to be a LinearLayout.
        setContentView((LinearLayout) view);
        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
        // getSupportActionBar can return null, so the Up button is configured only when an action
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }
        statsSwitch = statsToggle;
        // One listener serves all three switches. It receives the direct-launch and title switches
        // directly, while the stats switch is stored in statsSwitch first.
        var listener = new SwitchListener(this, directLaunchSwitch, gameTitleSwitch, 2);
        statsToggle.setOnCheckedChangeListener(listener);
        directLaunchSwitch.setOnCheckedChangeListener(listener);
        gameTitleSwitch.setOnCheckedChangeListener(listener);
        // Listeners are attached before these calls, so setChecked notifies the listener for each
        // switch whose stored value differs from its current state. The defaults are stats off,
        // and direct launch and title on.
        statsSwitch.setChecked(prefs.preferences.getBoolean("enableGameLauncherStats", false));
        directLaunchSwitch.setChecked(prefs.preferences.getBoolean("enableGameLauncherDirectLaunch", true));
        gameTitleSwitch.setChecked(prefs.preferences.getBoolean("enableGameLauncherGameTitle", true));
    }

    // Error raised when a required view is absent from the inflated layout.
    private static NullPointerException missingView(View view, int id) {
        // Looks up the resource name of the missing ID so the message names the view; the caller
        // throws the result.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
