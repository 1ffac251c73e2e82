/*
 * Builds a volume-boost screen from two sliders, three image buttons and several text and layout
 * views. onCreate checks each required view in order and throws with the missing view's resource
 * name if one is absent. It then gives both sliders to a single SliderChangeListener and all three
 * buttons to a single ClickHandler. Those helpers receive this activity, whose public
 * boostValueText, boostTitleText and resetButton fields are filled before the helpers are
 * attached. Unlike the other panel screens, it extends AppCompatActivity directly.
 */
package z.fragment.game_mode.panel;

import app.rewards.ClickHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;

import app.ui.listeners.SliderChangeListener;
import app.ui.listeners.VolumeBoosterHelper;

import appbar.ToolbarBinding;

import views.ViewFinder;

import app.GameModeSettings;

public class VolumeBoosterActivity extends AppCompatActivity {

    public static final int ZERO_VALUE = 0;
    public GameModeSettings settings;
    public TextView boostValueText;
    public TextView boostTitleText;
    public ImageButton resetButton;

    /**
     * Creates a VolumeBoosterHelper with this activity during construction, before onCreate runs;
     * no reference to it is kept here.
     */
    public VolumeBoosterActivity() {
        new VolumeBoosterHelper(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are fetched before inflation, so the field is set even if a view turns out to
        // be missing.
        this.settings = GameModeSettings.getInstance();
        View inflate = getLayoutInflater().inflate(2131558463, null, false);
        int id = 2131361919;
        View findViewById = ViewFinder.findView(inflate, id);
        if (findViewById != null) {
            // The toolbar binding only confirms that the toolbar exists; it is not made the action
            // bar here.
            ToolbarBinding.bind(findViewById);
            id = 2131362002;
            // The first and third buttons are held as plain Views because only click listeners are
            // set on them.
            View firstButton = (ImageButton) ViewFinder.findView(inflate, id);
            if (firstButton != null) {
                id = 2131362003;
                ImageButton resetButton = (ImageButton) ViewFinder.findView(inflate, id);
                if (resetButton != null) {
                    id = 2131362004;
                    View thirdButton = (ImageButton) ViewFinder.findView(inflate, id);
                    if (thirdButton != null) {
                        id = 2131362269;
                        // These text, image and layout views are checked for presence only and are
                        // not stored.
                        if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                            id = 2131362406;
                            if (((ImageView) ViewFinder.findView(inflate, id)) != null) {
                                id = 2131362483;
                                if (((LinearLayout) ViewFinder.findView(inflate, id)) != null) {
                                    id = 2131362566;
                                    TextView textView = (TextView) ViewFinder.findView(inflate, id);
                                    if (textView != null) {
                                        id = 2131362568;
                                        if (((RelativeLayout) ViewFinder.findView(inflate, id)) != null) {
                                            id = 2131362571;
                                            TextView textView2 = (TextView) ViewFinder.findView(inflate, id);
                                            if (textView2 != null) {
                                                id = 2131363160;
                                                if (((TextView) ViewFinder.findView(inflate, id)) != null) {
                                                    id = 2131363176;
                                                    Slider slider = (Slider) ViewFinder.findView(inflate, id);
                                                    if (slider != null) {
                                                        id = 2131363181;
                                                        Slider other = (Slider) ViewFinder.findView(inflate, id);
                                                        if (other != null) {
                                                            setContentView((LinearLayout) inflate);
                                                            // Fields are assigned before any listener is
                                                            // attached, so callbacks can use them from the first
                                                            // event.
                                                            this.boostValueText = textView2;
                                                            this.boostTitleText = textView;
                                                            this.resetButton = resetButton;
                                                            // A single listener is given both sliders up front
                                                            // and is registered on each of them.
                                                            SliderChangeListener listener = new SliderChangeListener(this, other, slider);
                                                            other.addOnChangeListener(listener);
                                                            slider.addOnChangeListener(listener);
                                                            // A single ClickHandler, built with 3, the third
                                                            // button, this activity and the first button,
                                                            // receives clicks from all three buttons.
                                                            ClickHandler clickHandler = new ClickHandler(3, thirdButton, this, firstButton);
                                                            thirdButton.setOnClickListener(clickHandler);
                                                            resetButton.setOnClickListener(clickHandler);
                                                            firstButton.setOnClickListener(clickHandler);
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
        // Reached when any required view is missing; id holds the resource id of the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
