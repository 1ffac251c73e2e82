/*
 * Shows the engine settings: switches for crash recovery and smart start, and a card for choosing
 * a start-up color. onCreate checks a fixed list of views in order and throws naming the first one
 * that is missing. Once every view is present, it sets the content view and reads stored values
 * from GameModeSettings. It then paints both the card and a preview view with the stored color and
 * attaches listeners. The switchListener field serves both switches, ControlPanelClickListener
 * handles taps on the card, and the toolbar's up arrow finishes the activity.
 */
package z.fragment.game_mode.panel;

import app.databinding.CrosshairBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.a_2;

import app.GameModeSettings;
import app.R;
import app.panel.ControlPanelClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import views.ViewFinder;

import appbar.ToolbarBinding;

public class EngineActivity extends AppCompatActivity {
    /**
     * Created together with the activity, before onCreate runs, and attached to both switches.
     */
    public final a_2 switchListener = new a_2(this, 4);
    /**
     * The start-up color read in onCreate; it falls back to the parsed "#93b5f9" when the
     * preference is absent.
     */
    public int startUpColor;
    public MaterialCardView colorCard;
    public MaterialSwitch crashRecoverSwitch, smartStarterSwitch;
    public GameModeSettings settings;
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View emulatorConfigurationLayout = getLayoutInflater().inflate(R.layout.item_game_mode_engine_time, null, false);
        // id always holds the ID being looked up, so the throw at the end names the first view
        // that was not found. For example, if crash_switch is missing, the message names
        // crash_switch.
        int id = R.id.toolbar;
        View container = ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
        if (container != null) {
            ToolbarBinding dialogToolbarBinding = ToolbarBinding.bind(container);
            id = R.id.color_card;
            // color_card is bound as a whole sub-layout through CrosshairBinding to reach its
            // colorPreview view. color_picker_card, looked up below, is the card that receives
            // taps.
            View material_card = ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
            if (material_card != null) {
                CrosshairBinding layoutCrosshairColorBinding = CrosshairBinding.bind(material_card);
                id = R.id.crash_switch;
                MaterialSwitch material_switch = (MaterialSwitch) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                if (material_switch != null) {
                    id = R.id.smart_switch;
                    MaterialSwitch clockwise_rotate_switch = (MaterialSwitch) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                    if (clockwise_rotate_switch != null) {
                        id = R.id.color_picker_card;
                        MaterialCardView key_card = (MaterialCardView) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                        if (key_card != null) {
                            id = R.id.engine_left_icon;
                            // The icons, tips texts and title are only checked for presence;
                            // nothing else in this class uses them.
                            ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                            if (leftIcon != null) {
                                id = R.id.engine_rotate_icon;
                                ImageView rotateIcon = (ImageView) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                                if (rotateIcon != null) {
                                    id = R.id.engine_right_icon;
                                    ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                                    if (rightIcon != null) {
                                        id = R.id.engine_tips_desc;
                                        TextView tipsDesc = (TextView) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                                        if (tipsDesc != null) {
                                            id = R.id.engine_tips_title;
                                            TextView tipsTitle = (TextView) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                                            if (tipsTitle != null) {
                                                id = R.id.engine_title;
                                                TextView titleText = (TextView) ViewFinder.findChildViewById(emulatorConfigurationLayout, id);
                                                if (titleText != null) {

                                                    // The content view and toolbar are set only after
                                                    // every view has been found.
                                                    setContentView((LinearLayout) emulatorConfigurationLayout);
                                                    setSupportActionBar((MaterialToolbar) dialogToolbarBinding.toolbar);

                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_back);
                                                    }

                                                    settings = GameModeSettings.getInstance();
                                                    crashRecoverSwitch = material_switch;
                                                    smartStarterSwitch = clockwise_rotate_switch;
                                                    colorCard = key_card;

                                                    // The preview view from the color_card binding is
                                                    // passed to the click listener, along with tag 9 and
                                                    // this activity.
                                                    View colorCardBackGroundView = (View) layoutCrosshairColorBinding.colorPreview;
                                                    View.OnClickListener customSurfaceViewOnClickCommander = new ControlPanelClickListener(9, this, colorCardBackGroundView);

                                                    // The switch listeners are attached before the
                                                    // stored states are applied at the end. Restoring a
                                                    // state that differs from a switch's current one
                                                    // therefore invokes switchListener.
                                                    crashRecoverSwitch.setOnCheckedChangeListener(switchListener);
                                                    smartStarterSwitch.setOnCheckedChangeListener(switchListener);

                                                    // Color.parseColor turns the hex string into a
                                                    // packed ARGB int. With no alpha component given,
                                                    // the color is fully opaque.
                                                    int defaultColor = Color.parseColor("#93b5f9");
                                                    startUpColor = settings.prefs.getInt("engineStartUpColor", defaultColor);
                                                    // The card and the preview view get the same color,
                                                    // so the two start out matching.
                                                    colorCard.setCardBackgroundColor(startUpColor);
                                                    colorCardBackGroundView.setBackgroundColor(startUpColor);

                                                    colorCard.setOnClickListener(customSurfaceViewOnClickCommander);

                                                    // Both switches default to on when nothing is
                                                    // stored.
                                                    boolean crashMode = settings.prefs.getBoolean("enableEngineCrashRecoverMode", true);
                                                    crashRecoverSwitch.setChecked(crashMode);

                                                    crashMode = settings.prefs.getBoolean("enableEngineSmartStarter", true);
                                                    smartStarterSwitch.setChecked(crashMode);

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
            } else {
                // This branch is reached when color_card is not found, and the throw below then
                // reports that ID.
                id = R.id.color_card;
            }
        }
        // getResourceName returns the "package:type/entry" name of the missing view's ID, which
        // goes into the message.
        String resourcePackageName = emulatorConfigurationLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcePackageName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity; the superclass result is still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
