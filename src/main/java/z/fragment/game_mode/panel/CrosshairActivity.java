/*
 * Lets the user set up the game-mode crosshair with a main switch, a lite-mode switch and a color
 * spinner, plus a preview that cannot be interacted with. onCreate looks up each required view in
 * order and throws with the first missing one. On success it inflates a preview container, fills
 * it with the layout built by buildPreviewLayout, and adds that container to crosshairContainer.
 * The color spinner and both switches are then wired to listeners and set from GameModeSettings
 * preferences. buildPreviewLayout also assigns colorAdapter, so that field is only set once
 * onCreate reaches that call.
 */
package z.fragment.game_mode.panel;

import app.ui.click.ColorSpinnerAdapter;

import panelbinding.CrosshairLiteBinding;

import ui.crosshair.ColorAdapter;
import ui.crosshair.CrosshairAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.GameModeSettings;
import app.R;
import app.ads.BrightnessHolder;
import app.crosshair.SwitchListener;
import app.ui.listeners.MenuItemSelectListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import views.ViewFinder;

import app.databinding.CrosshairBinding;
import appbar.ToolbarBinding;
import z.ui.ManualSelectSpinner;
import app.ui.indicatorSeekbar.IndicatorSeekBar;
import z.ui.switchbutton.SwitchButton;

public class CrosshairActivity extends AppCompatActivity {

    public static final int initialValue = 0;
    public int selectedIndex = -1;
    /**
     * crosshairContainer receives the inflated preview container; previewContainer is the inner
     * frame of that container, which holds the preview layout.
     */
    public FrameLayout crosshairContainer, previewContainer;
    public ColorAdapter colorAdapter;
    public GameModeSettings settings;
    public ManualSelectSpinner colorSpinner;
    /**
     * Holds the description text of the preview container, not the toolbar title.
     */
    public TextView titleText;

    /**
     * Builds a read-only preview: two horizontal lists backed by crosshair and color adapters, and
     * two seek bars that are disabled so they cannot be dragged.
     */
    public final LinearLayout buildPreviewLayout() {
        CrosshairLiteBinding binding = CrosshairLiteBinding.inflatePreview(getLayoutInflater());

        LinearLayoutManager layoutManager1 =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // secondChild lists the crosshairs and firstChild lists the colors. Each RecyclerView gets
        // its own LinearLayoutManager, because one layout manager cannot be attached to two
        // RecyclerViews.
        RecyclerView crosshairList = (RecyclerView) binding.secondChild;
        crosshairList.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView colorList = (RecyclerView) binding.firstChild;
        colorList.setLayoutManager(layoutManager2);

        // The crosshair adapter receives a BrightnessHolder built with tag 28; the color adapter
        // gets null in that position.
        CrosshairAdapter crosshairAdapter = new CrosshairAdapter(this, new BrightnessHolder(this, 28));
        colorAdapter = new ColorAdapter(this, null);
        crosshairList.setAdapter(crosshairAdapter);
        colorList.setAdapter(colorAdapter);

        // selectionEnabled is set after setAdapter, so notifyDataSetChanged makes each list rebind
        // its items with the new flag.
        crosshairAdapter.selectionEnabled = true;
        crosshairAdapter.notifyDataSetChanged();

        colorAdapter.selectionEnabled = true;
        colorAdapter.notifyDataSetChanged();

        ((IndicatorSeekBar) binding.fourthChild).setEnabled(false);
        ((IndicatorSeekBar) binding.thirdChild).setEnabled(false);

        // The returned root has no parent yet; onCreate adds it to previewContainer.
        return (LinearLayout) binding.root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // settings is fetched before the view lookups, so it is set even when onCreate later
        // throws for a missing view.
        settings = GameModeSettings.getInstance();

        View rootView = getLayoutInflater().inflate(R.layout.activity_crosshair, null, false);
        // id tracks the ID being looked up, and any null result falls through to the throw at the
        // end with that ID. For example, if lite_switch is missing, the arrow lookups have already
        // passed and the message names lite_switch.
        int id = R.id.toolbar;
        View toolbarView = ViewFinder.findChildViewById(rootView, id);
        if (toolbarView != null) {
            ToolbarBinding setupViewBinding = ToolbarBinding.bind(toolbarView);
            id = R.id.crosshair_container;
            FrameLayout crosshair_container = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (crosshair_container != null){

                id = R.id.left_arrow;
                // The two arrows, liteModeDesc and the tips text must exist, but none of them is
                // used after these checks.
                ImageView closeButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.right_arrow;
                    ImageView rightArrow = (ImageView) ViewFinder.findChildViewById(rootView, id);
                    if (rightArrow != null) {
                        id = R.id.lite_switch;
                        MaterialSwitch colorSettingImageButton = (MaterialSwitch) ViewFinder.findChildViewById(rootView, id);
                        if (colorSettingImageButton != null) {
                            id = R.id.switch_crosshair;
                            MaterialSwitch crosshairSwitch = (MaterialSwitch) ViewFinder.findChildViewById(rootView, id);
                            if (crosshairSwitch != null) {
                                id = R.id.color_mode_spinner;
                                ManualSelectSpinner colorSpinner = (ManualSelectSpinner) ViewFinder.findChildViewById(rootView, id);
                                if (colorSpinner != null) {
                                    id = R.id.lite_mode_desc;
                                    TextView liteModeDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
                                    if (liteModeDesc != null) {
                                        id = R.id.tips_desc;
                                        TextView ported = (TextView) ViewFinder.findChildViewById(rootView, id);
                                        if (ported != null) {

                                            // The content view and toolbar are set only after
                                            // every lookup succeeds, so a failed lookup throws
                                            // before anything is shown.
                                            setContentView((LinearLayout) rootView);

                                            setSupportActionBar((MaterialToolbar) setupViewBinding.toolbar);
                                            if (getSupportActionBar() != null) {
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_back);
                                            }
                                            this.crosshairContainer = crosshair_container;
                                            this.colorSpinner = colorSpinner;

                                            // This second layout is inflated without a parent. Its
                                            // frame and description text are stored in fields
                                            // before the preview is added to it.
                                            CrosshairBinding crosshairMiniContainer = CrosshairBinding.inflatePreviewContainer(getLayoutInflater());
                                            FrameLayout previewContainerLayout = (FrameLayout) crosshairMiniContainer.previewFrame;
                                            previewContainer = previewContainerLayout;

                                            TextView currentDescriptionText
                                                    = (TextView) crosshairMiniContainer.descriptionText;
                                            titleText = currentDescriptionText;

                                            SwitchButton portedModeIcon
                                                    = (SwitchButton) crosshairMiniContainer.switchButton;
                                            // The preview's switch is shown unchecked and
                                            // disabled, so it only illustrates the option and
                                            // cannot change state.
                                            portedModeIcon.setChecked(false);
                                            portedModeIcon.setEnabled(false);
                                            // buildPreviewLayout runs here, after previewContainer
                                            // is set, and it assigns colorAdapter as a side
                                            // effect.
                                            previewContainerLayout.addView(buildPreviewLayout());

                                            // The whole preview container becomes a child of
                                            // crosshairContainer from the main layout.
                                            crosshairContainer.addView((ConstraintLayout) crosshairMiniContainer.root);

                                            String[] colors = getResources().getStringArray(R.array.crosshair_colors);
                                            // The spinner entries come from the crosshair_colors
                                            // string array.
                                            this.colorSpinner.setAdapter(new ColorSpinnerAdapter(this, colors));
                                            // The listener is attached before the stored position
                                            // is applied. The stored int is used directly as the
                                            // spinner position and defaults to 0.
                                            this.colorSpinner.setOnItemSelectedListener(new MenuItemSelectListener(this, 0));
                                            int color = settings.prefs.getInt("crosshairColorType", 0);
                                            this.colorSpinner.setSelection(color);

                                            // One SwitchListener with tag 3 holds references to
                                            // both switches and is attached to each, so it can
                                            // reach either switch whichever one fires.
                                            SwitchListener switchCardEnabler = new SwitchListener(this, crosshairSwitch, colorSettingImageButton, 3);
                                            colorSettingImageButton.setOnCheckedChangeListener(switchCardEnabler);
                                            crosshairSwitch.setOnCheckedChangeListener(switchCardEnabler);

                                            // The listener is already attached at this point.
                                            // Restoring a stored state that differs from a
                                            // switch's current state therefore invokes
                                            // SwitchListener. The main switch defaults to on and
                                            // the lite switch to off.
                                            boolean crosshair = settings.prefs.getBoolean("panelEnableCrosshair", true);
                                            crosshairSwitch.setChecked(crosshair);

                                            crosshair = settings.prefs.getBoolean("panelEnableCrosshairLite", false);
                                            colorSettingImageButton.setChecked(crosshair);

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
        // The message uses the resource name of the last ID tried.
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
