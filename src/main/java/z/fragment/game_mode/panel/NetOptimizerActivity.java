/*
 * Configures the network optimizer's server check-ups, with a switch that turns them on and a
 * button showing the check-up delay. onCreate verifies that each required view exists and throws
 * with the first missing ID. It then attaches listeners and maps the stored delay in milliseconds
 * to a label. The button's enabled state and stroke color come from the same stored flag that is
 * finally used to restore the switch. The toolbar's up arrow finishes the activity.
 */
package z.fragment.game_mode.panel;

import app.ui.click.ClickDispatcher;

import toggles.FloatingPointListener;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.GameModeSettings;
import app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import views.ViewFinder;

import appbar.ToolbarBinding;

public class NetOptimizerActivity extends AppCompatActivity {
    public MaterialSwitch serverCheckSwitch;
    public MaterialButton delayButton;
    /**
     * Parallel arrays: delayLabels[i] is the text for delayValues[i], so both must keep the same
     * length and order.
     */
    public final String[] delayLabels = {"200ms", "500ms", "800ms"};
    public final int[] delayValues = {200, 500, 800};
    public GameModeSettings settings;
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = GameModeSettings.getInstance();

        View rootView = getLayoutInflater().inflate(R.layout.item_game_mode_panel_net_optimizer, null, false);
        // id tracks the current lookup, and any null result falls to the throw at the end, which
        // names that ID. For example, the message names server_check_switch if only the switch is
        // absent.
        int id = R.id.toolbar;
        View title = ViewFinder.findChildViewById(rootView, id);
        if (title != null) {
            ToolbarBinding netOptimizerHeaderBinding = ToolbarBinding.bind(title);
            id = R.id.net_left_icon;
            // The icons and the tip and title texts are only checked for presence and are not
            // otherwise used.
            ImageView create_icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (create_icon != null) {
                id = R.id.net_rotate_icon;
                ImageView key_icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                if (key_icon != null) {
                    id = R.id.net_tips_desc;
                    TextView tipsDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
                    if (tipsDesc != null) {
                        id = R.id.net_tips_desc2;
                        TextView secondTipsDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
                        if (secondTipsDesc != null) {
                            id = R.id.net_tips_title;
                            TextView tipsTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                            if (tipsTitle != null) {
                                id = R.id.net_title;
                                TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.server_check_delay_btn;
                                    MaterialButton material_button = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
                                    if (material_button != null) {
                                        id = R.id.server_check_switch;
                                        MaterialSwitch clockwise_rotate_switch = (MaterialSwitch) ViewFinder.findChildViewById(rootView, id);
                                        if (clockwise_rotate_switch != null) {
                                            // The content view and toolbar are set only once every
                                            // lookup has succeeded.
                                            setContentView((LinearLayout) rootView);
                                            setSupportActionBar((MaterialToolbar) netOptimizerHeaderBinding.toolbar);
                                            if (getSupportActionBar() != null) {
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_back);
                                            }

                                            serverCheckSwitch = clockwise_rotate_switch;
                                            delayButton = material_button;
                                            // The switch gets FloatingPointListener with tag 3 and
                                            // the delay button gets ClickDispatcher with tag 27.
                                            serverCheckSwitch.setOnCheckedChangeListener(new FloatingPointListener(this, 3));
                                            ClickDispatcher listener = new ClickDispatcher(this, 27);
                                            this.delayButton.setOnClickListener(listener);

                                            TextView text = this.delayButton;

                                            // Falls back to the 500ms entry when the stored delay is not in the list
                                            int index = 1;

                                            // A linear search for the stored delay, which is read
                                            // from preferences on every pass and defaults to 500.
                                            // A stored 800 gives index 2 and the label "800ms". A
                                            // stored 300 matches nothing, so index stays 1 and the
                                            // label is "500ms".
                                            for (int i = 0; i < delayValues.length; i++) {
                                                if (delayValues[i] == settings.prefs.getInt("panelNetOptimizerCheckupDelay", 500)) {
                                                    index = i;
                                                    break;
                                                }
                                            }

                                            text.setText(delayLabels[index]);
                                            boolean enabled = settings.prefs.getBoolean("panelEnableNetOptimizerServerCheckUps", false);
                                            // The button follows the stored flag. It is enabled
                                            // with the accent stroke when check-ups are on, and
                                            // disabled with a gray stroke when off, which is the
                                            // default.
                                            delayButton.setEnabled(enabled);
                                            delayButton.setStrokeColor(ColorStateList.valueOf(
                                                    enabled ? getColor(R.color.accent) : Color.GRAY));

                                            // The switch listener is already attached here.
                                            // Restoring a stored state that differs from the
                                            // switch's current one therefore invokes it.
                                            enabled = settings.prefs.getBoolean("panelEnableNetOptimizerServerCheckUps", false);
                                            serverCheckSwitch.setChecked(enabled);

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
        // getResourceName turns the last ID tried into its "package:type/entry" name for the
        // message.
        String resourcePackageName = rootView.getResources().getResourceName(id);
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
