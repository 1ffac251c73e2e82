/*
 * Builds the screen for the game-mode panel's screen brightness options: two switches and a
 * slider. onCreate inflates the layout and checks that every required view exists, throwing with
 * the first missing ID. It then restores each control from the shared GameModeSettings preferences
 * and attaches listeners. The two switches share one listener instance and the slider gets its
 * own; the toolbar's up arrow closes the activity.
 */
package z.fragment.game_mode.panel;

import toggles.FloatingPointListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.GameModeSettings;
import app.R;
import app.ui.listeners.BrightnessSliderListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import views.ViewFinder;

import appbar.ToolbarBinding;

public class BrightnessActivity extends AppCompatActivity {
    public MaterialSwitch autoSwitch, lockSwitch;
    public Slider brightnessSlider;
    public TextView brightnessValueText;
    public GameModeSettings settings;
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the layout becomes the content view only after every lookup
        // below succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.item_game_mode_panel_brightness, null, false);
        // id always holds the view ID being looked up. A null result drops out of the nested ifs
        // to the throw at the end, which reports that ID. For example, a layout without value_text
        // fails with id equal to R.id.value_text.
        int id = R.id.toolbar;
        View title = ViewFinder.findChildViewById(rootView, id);
        if (title != null) {
            ToolbarBinding brightnessHeaderBinding = ToolbarBinding.bind(title);
            id = R.id.auto_switch;
            MaterialSwitch material_switch = (MaterialSwitch) ViewFinder.findChildViewById(rootView, id);
            if (material_switch != null) {
                id = R.id.lock_switch;
                MaterialSwitch clockwise_rotate_switch = (MaterialSwitch) ViewFinder.findChildViewById(rootView, id);
                if (clockwise_rotate_switch != null) {
                    id = R.id.value_text;
                    TextView key_text = (TextView) ViewFinder.findChildViewById(rootView, id);
                    if (key_text != null) {
                        // sliderRow is only checked for presence and is not used afterwards.
                        id = R.id.slider_row;
                        LinearLayout sliderRow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                        if (sliderRow != null) {
                            id = R.id.scale_slider;
                            Slider slider = (Slider) ViewFinder.findChildViewById(rootView, id);
                            if (slider != null) {
                                setContentView((LinearLayout) rootView);
                                setSupportActionBar((MaterialToolbar) brightnessHeaderBinding.toolbar);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_back);
                                }
                                settings = GameModeSettings.getInstance();
                                autoSwitch = material_switch;
                                lockSwitch = clockwise_rotate_switch;
                                brightnessSlider = slider;
                                brightnessValueText = key_text;
                                // The stored states are applied before any listener is attached,
                                // so restoring them does not invoke it. Both switches default to
                                // off.
                                autoSwitch.setChecked(settings.prefs.getBoolean("enablePanelScreenBrightnessAuto", false));
                                lockSwitch.setChecked(settings.prefs.getBoolean("enablePanelScreenBrightnessLock", false));
                                // One listener instance with tag 2 serves both switches.
                                CompoundButton.OnCheckedChangeListener listener = new FloatingPointListener(this, 2);
                                autoSwitch.setOnCheckedChangeListener(listener);
                                lockSwitch.setOnCheckedChangeListener(listener);
                                BrightnessSliderListener sliderListener = new BrightnessSliderListener(this);
                                // This listener is added before the stored value is applied. A
                                // stored value that differs from the slider's current value is
                                // therefore reported to it. The default is 100 when nothing is
                                // stored.
                                brightnessSlider.addOnChangeListener(sliderListener);
                                brightnessSlider.setValue((int) settings.prefs.getInt("panelBrightnessMaxPercent", 100));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form of the failing ID, which becomes the
        // exception message.
        String resourcePackageName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcePackageName));
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity; the superclass result is still returned for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
