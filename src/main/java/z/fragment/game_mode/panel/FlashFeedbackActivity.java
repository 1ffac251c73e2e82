/*
 * Sets up the flash feedback timing screen. It holds a test button whose label shows the stored
 * delay, a calibration slider and an offset text, all taken by position from the feedback binding.
 * onCreate also fetches the vibrator service and wires ClickDispatcher tag 25 and
 * SliderFeedbackListener mode 0 to the controls.
 */
package z.fragment.game_mode.panel;

import app.ui.click.ClickDispatcher;

import panelbinding.CrosshairLiteBinding;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.GameModeSettings;
import app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import app.ui.listeners.SliderFeedbackListener;

import appbar.ToolbarBinding;

public class FlashFeedbackActivity extends AppCompatActivity {
    public static final int initialValue = 0;
    public MaterialButton testButton;
    public Slider calibrationSlider;
    /**
     * Obtained in onCreate from the system vibrator service.
     */
    public Vibrator vibrator;
    public GameModeSettings settings;
    // Labels for the delay values
    public final String[] delayLabels = {"No Delay", "50ms", "80ms", "100ms"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = GameModeSettings.getInstance();

        CrosshairLiteBinding view = CrosshairLiteBinding.inflateFeedback(getLayoutInflater());
        setContentView((LinearLayout) view.root);

        // firstChild is the toolbar include. secondChild, thirdChild and fourthChild are the test
        // button, the slider and the offset text.
        MaterialToolbar toolbar = (MaterialToolbar) ((ToolbarBinding) view.firstChild).toolbar;
        testButton = (MaterialButton) view.secondChild;
        calibrationSlider = (Slider) view.thirdChild;

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_back);
        }

        // Set test button click listener
        TextView ported = testButton;
        ClickDispatcher listener = new ClickDispatcher(this, 25);
        ported.setOnClickListener(listener);

        // Set test button label based on current delay value

        int index = settings.prefs.getInt("panelHapticDelayIndex", 0);
        // The stored index picks a label: a stored 2 shows "80ms", and nothing stored shows "No
        // Delay". The haptic screen reads this same panelHapticDelayIndex key.
        ported.setText(delayLabels[index]);

        // Set slider listener
        TextView txtCalibrationOffset = (TextView) view.fourthChild;
        // The offset text and mode 0 are handed to the slider listener.
        SliderFeedbackListener sli = new SliderFeedbackListener(this, txtCalibrationOffset, 0);
        calibrationSlider.addOnChangeListener(sli);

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
