/*
 * Lets the user set up a floating meter panel: a preview of the panel is inflated into a container
 * in one of four layouts, and five switches show or hide its readouts. onCreate looks up every
 * required view, throws if any is missing, and stores the views in fields. It then builds the
 * preview from the saved orientation and only afterwards attaches the switch and click listeners.
 * onPostResume fills the orientation spinner each time the screen resumes. For users who are not
 * subscribed, it disables the spinner and forces the selection to the first layout. The preview's
 * text fields and dragger are reassigned on every inflate, so they always refer to the current
 * preview only.
 */
package z.fragment.game_mode.panel.meterinfo;

import app.ui.click.ColorSpinnerAdapter;
import clicks.ClickHandler;
import app.ui.listeners.MenuItemSelectListener;
import app.ui.binding.TextRowBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.a_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;

import appbar.ToolbarBinding;

import logging.Logger2;

import views.ViewFinder;

import app.GameModeSettings;
import z.ui.ManualSelectSpinner;

public class MeterInfoActivity extends AppCompatActivity {
    /**
     * Default orientation index, used when nothing is saved under panelMeterInfoOrientation and as
     * the forced selection for users who are not subscribed.
     */
    public static final int ZERO = 0;
    
    /**
     * Set in onCreate from GameModeSettings.getInstance(); its prefs supply every saved value read
     * here, so nothing that reads prefs may run before that assignment.
     */
    public GameModeSettings settings;
    
    /**
     * Its background is painted with the same saved color as the dragger each time
     * inflateOrientation runs.
     */
    public MaterialCardView card;
    /**
     * Icon view taken from whichever preview layout was inflated last; it is replaced on every
     * call to inflateOrientation.
     */
    public ImageView dragger;
    public FrameLayout container;
    
    /**
     * Readouts inside the current preview; each one's visibility mirrors the matching switch
     * preference.
     */
    public TextView cpuText;
    public TextView memoryText;
    public TextView batteryText;
    public TextView batteryTempText;
    public TextView fpsText;
    
    /**
     * Settings switches, one per readout, all sharing checkedListener.
     */
    public MaterialSwitch cpuSwitch;
    public MaterialSwitch memorySwitch;
    public MaterialSwitch batterySwitch;
    public MaterialSwitch batteryTempSwitch;
    public MaterialSwitch fpsSwitch;
    
    /**
     * Its items come from a string array set in onPostResume; its selection is either the saved
     * panelMeterInfoOrientation index or 0.
     */
    public ManualSelectSpinner orientationSpinner;
    public ImageView handle;
    /**
     * Given a click handler only when the user is not subscribed, because the spinner inside it is
     * disabled then.
     */
    public RelativeLayout orientationRow;
    
    /**
     * One listener instance is shared by all five switches. The first setChecked calls in
     * inflateOrientation run before it is attached, so those calls don't reach it.
     */
    public final a_2 checkedListener = new a_2(this, 7);
    /**
     * Binding of the preview currently shown; its root is the only child of container after
     * inflateOrientation.
     */
    public ViewBinding panelBinding;
    
    /**
     * Indices 0 to 3 choose one of four TextRowBinding inflate variants; any other index skips
     * inflation and keeps the previous binding and fields. The new root then replaces whatever the
     * container held, and colors, visibility and switch states are applied from prefs. Call it
     * only after onCreate has assigned container, card, the switches and settings, since all of
     * them are used here.
     */
    public final void inflateOrientation(int index) {
        if (index == 0) {
           // Every branch maps the binding's views to the same fields (CPU to detailText, memory
           // to secondaryText, battery to subtitleText, temperature to titleText, FPS to
           // primaryText), so a change to the mapping must be repeated in all four branches.
           TextRowBinding binding = TextRowBinding.inflateStandard(getLayoutInflater());
           panelBinding = binding;
           dragger = binding.iconView;
           cpuText = binding.detailText;
           memoryText = binding.secondaryText;
           batteryText = binding.subtitleText;
           batteryTempText = binding.titleText;
           fpsText = binding.primaryText;
        } else if (index == 1) {
            TextRowBinding binding = TextRowBinding.inflateSelected(getLayoutInflater());
            panelBinding = binding;
            dragger = binding.iconView;
            cpuText = binding.detailText;
            memoryText = binding.secondaryText;
            batteryText = binding.subtitleText;
            batteryTempText = binding.titleText;
            fpsText = binding.primaryText;
        } else if (index == 2) {
            TextRowBinding binding = TextRowBinding.inflateCompact(getLayoutInflater());
            panelBinding = binding;
            dragger = binding.iconView;
            cpuText = binding.detailText;
            memoryText = binding.secondaryText;
            batteryText = binding.subtitleText;
            batteryTempText = binding.titleText;
            fpsText = binding.primaryText;
        } else if (index == 3) {
            TextRowBinding binding = TextRowBinding.inflateExpanded(getLayoutInflater());
            panelBinding = binding;
            dragger = binding.iconView;
            cpuText = binding.detailText;
            memoryText = binding.secondaryText;
            batteryText = binding.subtitleText;
            batteryTempText = binding.titleText;
            fpsText = binding.primaryText;
        }
        
        // Clearing first leaves exactly one preview in the container instead of stacking a new one
        // on top of each earlier one.
        container.removeAllViews();
        container.addView(panelBinding.getRoot());
        
        // 3 dot dragger
        int defDraggerColor = Color.parseColor("#93b5f9");
        // The parsed hex color is the default only when no color is saved; the same value colors
        // both the dragger drawable and the card, so the two always match.
        int draggerColor = settings.prefs.getInt("panelMeterInfoDraggerColor", defDraggerColor);
        dragger.setBackground(Logger2.coloredDrawable(draggerColor, this));
        card.setCardBackgroundColor(draggerColor);
        
        // Meter info
        boolean isCPU = settings.prefs.getBoolean("controlPanelEnableMeterCPUFreq", true);
        // GONE removes the readout from the layout entirely, so hidden readouts take no space.
        // Each switch is set from the same value so that the preview and the settings agree.
        cpuText.setVisibility(isCPU ? View.VISIBLE : View.GONE);
        cpuSwitch.setChecked(isCPU);
        boolean isMem = settings.prefs.getBoolean("controlPanelEnableMeterMemory", true);
        memoryText.setVisibility(isMem ? View.VISIBLE : View.GONE);
        memorySwitch.setChecked(isMem);
        // Defaults differ per readout: CPU, memory and battery level start enabled, while battery
        // temperature and FPS start disabled.
        boolean isBatteryLevel = settings.prefs.getBoolean("controlPanelEnableMeterBattery", true);
        batteryText.setVisibility(isBatteryLevel ? View.VISIBLE : View.GONE);
        batterySwitch.setChecked(isBatteryLevel);
        boolean isBatteryTemp = settings.prefs.getBoolean("controlPanelEnableMeterBatteryTemp", false);
        batteryTempText.setVisibility(isBatteryTemp ? View.VISIBLE : View.GONE);
        batteryTempSwitch.setChecked(isBatteryTemp);
        boolean isFPS = settings.prefs.getBoolean("controlPanelEnableMeterFPS", false);
        fpsText.setVisibility(isFPS ? View.VISIBLE : View.GONE);
        fpsSwitch.setChecked(isFPS);
    }
    
    /**
     * Builds the screen by walking the layout's required view IDs one by one in nested null
     * checks. Only if all of them are found does it set the content and wire everything; otherwise
     * it falls through to the exception below.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewBinding.
        View view = getLayoutInflater().inflate(2131558445, null, false);
        // id always holds the last ID looked up, so when a lookup fails, the error message names
        // exactly that view.
        int id = 2131361919;
        View view1 = ViewFinder.findChildById(view, id);
        if (view1 != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(view1);
            id = 2131361962;
            MaterialSwitch ms = (MaterialSwitch) ViewFinder.findChildById(view, id);
            if (ms != null) {
                id = 2131361965;
                ImageView view2 = (ImageView) ViewFinder.findChildById(view, id);
                if (view2 != null) {
                    id = 2131361966;
                    MaterialSwitch ms1 = (MaterialSwitch) ViewFinder.findChildById(view, id);
                    if (ms1 != null) {
                        id = 2131362076;
                        MaterialSwitch ms2 = (MaterialSwitch) ViewFinder.findChildById(view, id);
                        if (ms2 != null) {
                            id = 2131362296;
                            MaterialSwitch ms3 = (MaterialSwitch) ViewFinder.findChildById(view, id);
                            if (ms3 != null) {
                                id = 2131362388;
                                // These views are only checked for presence and are never stored.
                                if ((ImageView) ViewFinder.findChildById(view, id) != null) {
                                    id = 2131362405;
                                    if ((ImageView) ViewFinder.findChildById(view, id) != null) {
                                        id = 2131362573;
                                        MaterialSwitch ms4 = (MaterialSwitch) ViewFinder.findChildById(view, id);
                                        if (ms4 != null) {
                                            id = 2131362576;
                                            MaterialCardView view3 = (MaterialCardView) ViewFinder.findChildById(view, id);
                                            if (view3 != null) {
                                                id = 2131362577;
                                                FrameLayout layout = (FrameLayout) ViewFinder.findChildById(view, id);
                                                if (layout != null) {
                                                    id = 2131362579;
                                                    ManualSelectSpinner spinner = (ManualSelectSpinner) ViewFinder.findChildById(view, id);
                                                    if (spinner != null) {
                                                        id = 2131362688;
                                                        RelativeLayout layout2 = (RelativeLayout) ViewFinder.findChildById(view, id);
                                                        if (layout2 != null) {
                                                            id = 2131363081;
                                                            if ((TextView) ViewFinder.findChildById(view, id) != null) {
                                                                id = 2131363101;
                                                                if ((TextView) ViewFinder.findChildById(view, id) != null) {
                                                                    // The content view is set only after every required
                                                                    // view has been found.
                                                                    setContentView((LinearLayout) view);
                                                                    setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                                            
                                                                    // SupportActionBar
                                                                    if (getSupportActionBar() != null) {
                                                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                        getSupportActionBar().setHomeAsUpIndicator(2131231091);
                                                                    }
                                                                    
                                                                    // Initialize Settings.
                                                                    settings = GameModeSettings.getInstance();
                                                                    // Views are assigned to fields by ID, not in the
                                                                    // order they were looked up; for example, ms becomes
                                                                    // the battery switch and ms2 the CPU switch.
                                                                    cpuSwitch = ms2;
                                                                    memorySwitch = ms4;
                                                                    batteryTempSwitch = ms1;
                                                                    handle = view2;
                                                                    batterySwitch = ms;
                                                                    fpsSwitch = ms3;
                                                                    orientationSpinner = spinner;
                                                                    card = view3;
                                                                    orientationRow = layout2;
                                                                    container = layout;
                                                                    
                                                                    // Preview for the saved orientation
                                                                    inflateOrientation(settings.prefs.getInt("panelMeterInfoOrientation", ZERO));
                                                            
                                                                    // Meter Info switches
                                                                    cpuSwitch.setOnCheckedChangeListener(checkedListener);
                                                                    memorySwitch.setOnCheckedChangeListener(checkedListener);
                                                                    batterySwitch.setOnCheckedChangeListener(checkedListener);
                                                                    batteryTempSwitch.setOnCheckedChangeListener(checkedListener);
                                                                    fpsSwitch.setOnCheckedChangeListener(checkedListener);
                                                                    
                                                                    // The card and the handle get separate ClickHandler
                                                                    // instances, told apart by their second argument, 0
                                                                    // or 1.
                                                                    card.setOnClickListener(new ClickHandler(this, 0));
                                                                    View.OnClickListener clickHandler = new ClickHandler(this, 1);
                                                                    handle.setOnClickListener(clickHandler);
                                                                    // Returning here skips the exception, which is
                                                                    // reached only when a lookup came back null.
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
            }
        }
        // getResourceName turns the failed numeric ID into its resource name for the message.
        final String errorString = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + errorString);
    }

    /**
     * The toolbar's up arrow closes the screen; the item is still passed to super, and super's
     * result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    
    /**
     * Runs on every resume, so the adapter and the selection listener are replaced each time. A
     * user who is not subscribed always sees index 0 selected, whatever orientation is saved; a
     * subscribed user sees the saved index.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        String[] orientationNames = getResources().getStringArray(2130903052);
        orientationSpinner.setAdapter(new ColorSpinnerAdapter(this, orientationNames));
        orientationSpinner.setOnItemSelectedListener(new MenuItemSelectListener(this, 2));
        // If not subscribed, disable orientation spinner and set onClickListener for it
        if (! settings.isSubscribed()) {
            orientationSpinner.setEnabled(false);
            orientationRow.setOnClickListener(new ClickHandler(this, 2));
        }
        orientationSpinner.setSelection((settings.isSubscribed()) ? settings.prefs.getInt("panelMeterInfoOrientation", ZERO) : ZERO);
    }
}
