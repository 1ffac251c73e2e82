/*
 * Builds the settings screen for the panel sound visualizer. onCreate inflates the layout,
 * confirms that every required view exists, binds those views to fields and fills them from the
 * shared GameModeSettings preferences. The keys "enablePanelSoundViz", "soundVizStyle" and
 * "soundVizDockedPosition" set the switch and the two spinners, and "soundVizColor" sets the color
 * button text, the hex label and the preview card. The listener objects created here are handed
 * this activity, which exposes its views and its helpers updateDockedControls and showPreviews as
 * public members. The permission callbacks for request code 16 act on the enable switch, so they
 * depend on onCreate having assigned it.
 */
package z.fragment.game_mode.panel;

import app.ui.click.ClickDispatcher;
import app.ui.click.ColorSpinnerAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.a_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import compat.AndroidCompat;

import app.GameModeSettings;

import z.ui.ManualSelectSpinner;

import app.ui.listeners.DispatchingCallback;
import app.ui.listeners.MenuItemClickListener;
import app.ui.listeners.SpinnerSelectionListener;

import app.util2.FormatUtils;

import java.lang.reflect.Method;

import visualizer.ColorPreviewView;

import appbar.ToolbarBinding;

import views.ViewFinder;

import z.activity.base.BaseActivity;

@SuppressLint({"ObsoleteSdkInt"})
public class SoundVizActivity extends BaseActivity {
    public static final int BASE_ZERO = 0;
    // Current visualizer color as an ARGB int, loaded from "soundVizColor". It falls back to -1,
    // which is opaque white (0xFFFFFFFF), when nothing is saved.
    public int color;
    public ManualSelectSpinner dockedPositionSpinner;
    public MaterialSwitch enableSwitch;
    public MaterialCardView colorPreviewCard;
    public MaterialButton colorButton;
    public TextView colorHexText;
    public ManualSelectSpinner styleSpinner;
    public LinearLayout panelLayout;
    // Settings singleton assigned in onCreate. Its prefs supply the starting state of every
    // control on this screen.
    public GameModeSettings settings;

    // Checked-change listener for the enable switch. onCreate attaches it only after the saved
    // checked state has been applied, so restoring that state does not trigger it.
    public final a_2 switchListener = new a_2(
            this, 6
    );
    // Registered in a field initializer because registerForActivityResult must be called before
    // the activity is started. Results are routed to a DispatchingCallback bound to this activity.
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DispatchingCallback(this, 1));
    // Three preview containers; showPreviews refills each of them.
    public FrameLayout topPreviewFrame;
    public FrameLayout startPreviewFrame;
    public FrameLayout endPreviewFrame;
    public TextView dockedPositionLabel;
    public TextView spinnerLabel;

    // Request code 16 belongs to the enable switch, and a grant turns the switch on. Once the
    // listener is attached, setChecked fires switchListener whenever the state actually changes.
    @Override
    public final void onPermissionGranted(int requestCode) {
        if (requestCode == 16) {
            enableSwitch.setChecked(true);
        }
    }

    // A denial for request code 16 turns the enable switch off, which also goes through
    // switchListener if the switch was on.
    @Override
    public final void onPermissionDenied(int requestCode) {
        if (requestCode == 16) {
            enableSwitch.setChecked(false);
        }
    }

    // Keeps the docked-position spinner and its label in step. When enabled, the spinner is usable
    // and the label is white; when disabled, the spinner is locked and the label is gray.
    public final void updateDockedControls(boolean isEnabled) {
        dockedPositionSpinner.setEnabled(isEnabled);
        dockedPositionLabel.setTextColor(isEnabled ? Color.WHITE : Color.GRAY);
    }

    // Replaces the contents of the end, top and start frames with new ColorPreviewViews in the
    // given color. Clearing every frame first stops repeated calls from stacking previews.
    // invalidate makes each view redraw with the color that was just assigned.
    public final void showPreviews(int baseZero) {
        endPreviewFrame.removeAllViews();
        topPreviewFrame.removeAllViews();
        startPreviewFrame.removeAllViews();
        ColorPreviewView endPreview = new ColorPreviewView(this);
        endPreview.color = baseZero;
        endPreview.invalidate();
        endPreviewFrame.addView(endPreview);
        ColorPreviewView topPreview = new ColorPreviewView(this);
        topPreview.color = baseZero;
        topPreview.invalidate();
        topPreviewFrame.addView(topPreview);
        ColorPreviewView startPreview = new ColorPreviewView(this);
        startPreview.color = baseZero;
        startPreview.invalidate();
        startPreviewFrame.addView(startPreview);
    }

    /**
     * @noinspection unused, RedundantSuppression
     */
    public void colorTypePopupMenu(View view) {
        // Inflates a menu resource into a popup anchored at the tapped view. Item clicks go to a
        // MenuItemClickListener bound to this activity.
        PopupMenu popup = new PopupMenu(this, view);
        Menu menu = popup.getMenu();
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(2131689473, menu);

        int sdk = Build.VERSION.SDK_INT;
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this));

        // From Android 10 (Q) onward the compat helper turns the icons on; older versions take the
        // reflection branch.
        if (sdk >= Build.VERSION_CODES.Q) {
            AndroidCompat.showMenuIcons(popup);
        } else {
            // Older releases only show menu icons when MenuBuilder is told to via reflection
            try {
                // The class-name check limits reflection to the framework menu implementation. Any
                // failure, such as a missing method or refused access, is swallowed, and the popup
                // then appears without icons.
                if (menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")) {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                }
            } catch (Exception ignored) {}
        }
        // Shown last, so the listener and the icon setting are already in place.
        popup.show();
    }

    // Views are looked up one at a time, and id is set just before each lookup. If any lookup
    // returns null, control falls through to the final throw, which names that view. Only when
    // every view is present is the content set and the UI wired.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131558458, null, false);
        int id = 2131361919;
        View findViewById = ViewFinder.findView(rootView, id);
        if (findViewById != null) {
            ToolbarBinding bind = ToolbarBinding.bind(findViewById);
            id = 2131362015;
            MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findView(rootView, id);
            if (materialCardView != null) {
                id = 2131362045;
                TextView textView = (TextView) ViewFinder.findView(rootView, id);
                if (textView != null) {
                    id = 2131362104;
                    MaterialButton materialButton = (MaterialButton) ViewFinder.findView(rootView, id);
                    if (materialButton != null) {
                        id = 2131362192;
                        MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.findView(rootView, id);
                        if (materialSwitch != null) {
                            id = 2131362518;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                            if (linearLayout != null) {
                                id = 2131362741;
                                TextView textView2 = (TextView) ViewFinder.findView(rootView, id);
                                if (textView2 != null) {
                                    id = 2131362764;
                                    // This view is only checked for presence; the reference is not
                                    // kept.
                                    if (((TextView) ViewFinder.findView(rootView, id)) != null) {
                                        id = 2131362893;
                                        FrameLayout frameLayout1 = (FrameLayout) ViewFinder.findView(rootView, id);
                                        if (frameLayout1 != null) {
                                            id = 2131362894;
                                            FrameLayout startPreviewFrame = (FrameLayout) ViewFinder.findView(rootView, id);
                                            if (startPreviewFrame != null) {
                                                id = 2131362895;
                                                FrameLayout endPreviewFrame = (FrameLayout) ViewFinder.findView(rootView, id);
                                                if (endPreviewFrame != null) {
                                                    id = 2131362908;
                                                    ManualSelectSpinner manualSelectSpinner = (ManualSelectSpinner) ViewFinder.findView(rootView, id);
                                                    if (manualSelectSpinner != null) {
                                                        id = 2131362909;
                                                        ManualSelectSpinner manualSelectSpinner2 = (ManualSelectSpinner) ViewFinder.findView(rootView, id);
                                                        if (manualSelectSpinner2 != null) {
                                                            // Unlike the other lookups, this one passes its id
                                                            // directly. id is updated afterwards, and only on
                                                            // failure, so the exception still names this view.
                                                            TextView textView4 = (TextView) ViewFinder.findView(rootView, 2131362946);
                                                            if (textView4 != null) {
                                                                // The content view is set only after every required
                                                                // view is confirmed, so a layout with a missing view
                                                                // is never shown half-bound.
                                                                setContentView((LinearLayout) rootView);
                                                                this.settings = GameModeSettings.getInstance();
                                                                setSupportActionBar((MaterialToolbar) bind.toolbar);
                                                                // Shows a custom up indicator; pressing it is
                                                                // handled in onOptionsItemSelected.
                                                                if (getSupportActionBar() != null) {
                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    getSupportActionBar().setHomeAsUpIndicator(2131231091);
                                                                }
                                                                this.enableSwitch = materialSwitch;
                                                                this.styleSpinner = manualSelectSpinner2;
                                                                this.dockedPositionSpinner = manualSelectSpinner;
                                                                this.spinnerLabel = textView4;
                                                                this.dockedPositionLabel = textView2;
                                                                this.topPreviewFrame = frameLayout1;
                                                                this.startPreviewFrame = startPreviewFrame;
                                                                this.endPreviewFrame = endPreviewFrame;
                                                                this.panelLayout = linearLayout;
                                                                this.colorHexText = textView;
                                                                this.colorPreviewCard = materialCardView;
                                                                this.colorButton = materialButton;
                                                                // The saved enable flag sets the switch, and the
                                                                // style spinner, its label and the docked controls
                                                                // follow it. For example, with false or no saved
                                                                // value, both spinners are disabled and both labels
                                                                // are gray.
                                                                materialSwitch.setChecked(this.settings.prefs.getBoolean("enablePanelSoundViz", false));
                                                                boolean soundEnabled = this.settings.prefs.getBoolean("enablePanelSoundViz", false);
                                                                manualSelectSpinner2.setEnabled(soundEnabled);
                                                                textView4.setTextColor(soundEnabled ? Color.WHITE : Color.GRAY);
                                                                updateDockedControls(this.settings.prefs.getBoolean("enablePanelSoundViz", false));
                                                                this.enableSwitch.setOnCheckedChangeListener(this.switchListener);
                                                                String[] styleItems = getResources().getStringArray(2130903055);
                                                                ColorSpinnerAdapter adapter = new ColorSpinnerAdapter(this, styleItems);
                                                                manualSelectSpinner2.setAdapter(adapter);
                                                                manualSelectSpinner2.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
                                                                // The saved style index, default 0, is applied after
                                                                // the adapter is set, so that position exists in the
                                                                // spinner.
                                                                manualSelectSpinner2.setSelection(this.settings.prefs.getInt("soundVizStyle", 0));
                                                                String[] positionItems = getResources().getStringArray(2130903054);
                                                                ColorSpinnerAdapter colorsAdapter = new ColorSpinnerAdapter(this, positionItems);
                                                                manualSelectSpinner.setAdapter(colorsAdapter);
                                                                manualSelectSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
                                                                // When nothing is saved, the docked position
                                                                // defaults to index 1, not 0.
                                                                manualSelectSpinner.setSelection(this.settings.prefs.getInt("soundVizDockedPosition", 1));
                                                                this.color = this.settings.prefs.getInt("soundVizColor", -1);
                                                                materialButton.setText(FormatUtils.colorName(this.color, this));
                                                                // Masking with 0xFFFFFF removes the alpha byte
                                                                // before printing six hex digits. For example, the
                                                                // default -1 is shown as #FFFFFF.
                                                                textView.setText(String.format("#%06X", 16777215 & this.color));
                                                                materialCardView.setCardBackgroundColor(this.color);
                                                                // A single ClickDispatcher serves the color button
                                                                // and either the preview card or the panel layout.
                                                                ClickDispatcher clickListener = new ClickDispatcher(this, 28);
                                                                // Previews are drawn only when the switch starts out
                                                                // on; otherwise the frames keep their inflated
                                                                // contents.
                                                                if (this.enableSwitch.isChecked()) {
                                                                    showPreviews(this.color);
                                                                }
                                                                // Subscribers get the click handler on the color
                                                                // preview card. Everyone else gets it on the whole
                                                                // panel layout instead.
                                                                if (this.settings.isSubscribed()) {
                                                                    materialCardView.setOnClickListener(clickListener);
                                                                } else {
                                                                    linearLayout.setOnClickListener(clickListener);
                                                                }
                                                                materialButton.setOnClickListener(clickListener);
                                                                return;
                                                            }
                                                            id = 2131362946;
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
        // Reached when any required view is missing. id holds the last id looked up, which is the
        // missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home/up closes this screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
