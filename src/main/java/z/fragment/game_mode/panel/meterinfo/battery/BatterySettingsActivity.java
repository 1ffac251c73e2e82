/*
 * Battery meter settings screen: it shows the saved temperature unit in a clickable row and has a
 * switch for showing temperatures as floating-point values. onCreate checks that every required
 * view exists and throws, naming the missing ID, if one does not. It then sets up the toolbar,
 * loads both values from the GameModeSettings prefs and attaches the listeners.
 */
package z.fragment.game_mode.panel.meterinfo.battery;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.listener.ClickDispatcher;

import toggles.FloatingPointListener;

import appbar.ToolbarBinding;

import views.ViewFinder;

import app.GameModeSettings;

public class BatterySettingsActivity extends AppCompatActivity {
    public GameModeSettings settings;
    public TextView unitText;
    public ConstraintLayout unitRow;
    public MaterialSwitch floatingPointSwitch; // floating point value for temp
    /**
     * The three unit labels; the default shown when no unit is saved, "°C", is the first entry.
     */
    public static final String[] temperatureUnits = new String[] { "\u00b0C", "\u00b0F", "\u00b0K" };
    
    /**
     * The nested null checks walk the layout's required IDs, and id tracks the current one so a
     * failure names the missing view. Two of the TextViews are only checked for presence and are
     * not stored.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewBinding.
        View view = getLayoutInflater().inflate(2131558446, null, false);
        int id = 2131361919;
        View view1 = ViewFinder.findChildById(view, id);
        if (view1 != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(view1);
            id = 2131361964;
            MaterialSwitch ms = (MaterialSwitch) ViewFinder.findChildById(view, id);
            if (ms != null) {
                id = 2131362519;
                ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildById(view, id);
                if (layout != null) {
                    id = 2131362971;
                    if ((TextView) ViewFinder.findChildById(view, id) != null) {
                        id = 2131362972;
                        TextView txv = (TextView) ViewFinder.findChildById(view, id);
                        if (txv != null) {
                            id = 2131363099;
                            if ((TextView) ViewFinder.findChildById(view, id) != null) {
                                id = 2131363100;
                                if ((TextView) ViewFinder.findChildById(view, id) != null) {
                                    setContentView((LinearLayout) view);
                                    // Initialize Settings
                                    settings = GameModeSettings.getInstance();
                                    setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                                    
                                    // SupportActionBar
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setHomeAsUpIndicator(2131231091);
                                    }
                                    
                                    unitText = txv;
                                    unitRow = layout;
                                    floatingPointSwitch = ms;
                                    
                                    // Data Setup
                                    unitText.setText(settings.prefs.getString("panelMeterBatteryTempUnit", "\u00b0C"));
                                    
                                    // Listeners
                                    unitRow.setOnClickListener(new ClickDispatcher(this, 0));
                                    // The listener is attached before the saved value is restored.
                                    // setChecked fires it only when the saved value differs from
                                    // the switch's state in the layout.
                                    floatingPointSwitch.setOnCheckedChangeListener(new FloatingPointListener(this, 8));
                                    floatingPointSwitch.setChecked(settings.prefs.getBoolean("panelMeterBatteryFloatingPoint", false));
                                    
                                    return;
                                }
                            }
							
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the ID that failed.
        final String errorString = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + errorString);
    }
    
    /**
     * The up arrow finishes the screen, and the item is also passed to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        
        return super.onOptionsItemSelected(item);
    }
}
