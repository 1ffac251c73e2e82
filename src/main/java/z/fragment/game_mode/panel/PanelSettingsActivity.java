/*
 * Builds the game panel settings screen from the shared GameModeSettings singleton: it binds the
 * layout's views, applies the saved handle color, shows the saved handle position for each
 * orientation and attaches listeners to the switches, buttons, spinner and handle. showHandle and
 * hideHandle switch between the handle and the hide layout. In reduce-lag mode they swap
 * visibility at once; otherwise a 500 ms horizontal slide runs, and the listeners receive this
 * activity. The static displayMode decides which view those swaps touch. onConfigurationChanged
 * moves the panel to the Y position saved for the new orientation, and back first closes an open
 * settings container.
 */
package z.fragment.game_mode.panel;

import app.ui.click.ColorSpinnerAdapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.a_2;

import appbar.ToolbarBinding;

import app.cache.CacheDelegate;

import clicks.ButtonClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.collect.Dimens;

import app.ui.overlay.TouchLockGestureListener;

import app.ui.binding.SingleViewRowBinding;

import app.ui.listeners.DeferredPanelUpdate;
import app.ui.listeners.HandleAnimatorUpdateListener;
import app.ui.listeners.MenuItemSelectListener;
import app.ui.listeners.PanelAnimatorListener;
import app.ui.listeners.PanelTouchListener;

import views.ViewFinder;

import app.GameModeSettings;
import z.ui.ManualSelectSpinner;
import z.ui.dragableImageView.DraggableImageView;

@SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
public class PanelSettingsActivity extends AppCompatActivity {

    public MaterialSwitch killSwitch;
    public LinearLayout hideLayout;
    public FrameLayout contentFrame;
    public FrameLayout settingsContainer;
    public View colorBar;
    public ManualSelectSpinner modeSpinner;
    public GameModeSettings prefs;
    // While true, back closes the settings container instead of leaving the activity; in this file
    // only onBackPressed writes it, and only to clear it.
    public boolean settingsOpen = false;
    public DraggableImageView draggableHandle;
    public MaterialSwitch reduceLagSwitch;
    public ImageView handleView;
    // Static, so the value is shared by every instance and outlives a recreated activity; 1
    // selects the hide-layout path in showHandle and hideHandle, and any other value swaps the
    // draggable handle's image instead.
    public static int displayMode = 1;
    // Chooses between instant visibility swaps and the 500 ms slide animation; read once in
    // onCreate.
    public boolean reduceLagEnabled = false;
    // Written only in onConfigurationChanged; until then it holds 0, which matches neither
    // orientation constant.
    public int orientation;
    public ViewGroup panelView;
    public ImageView panelHandle;
    public MaterialCardView handleCard;
    public MaterialButton actionButton, secondaryButton, primaryButton;
    // Only the reduce-lag paths of showHandle and hideHandle write this flag.
    public boolean handleVisible = true;

    public final a_2 switchListener = new a_2(this, 5);
    public GestureDetector gestureDetector;
    public TextView portraitPositionText, landscapePositionText;

    public final void showHandle() {
        // Reduce-lag mode swaps visibility at once with no animation.
        if (reduceLagEnabled) {
            handleView.setVisibility(View.GONE);
            if (displayMode == 1)
                hideLayout.setVisibility(View.VISIBLE);
            else {
                draggableHandle.setImageResource(2131231439);
            }
            handleVisible = true;
        } else {
            // Slides from 0 to minus the handle width, for example 0 to -120 with a 120 px handle,
            // over 500 ms; both listeners get this activity with variant 1, and handleVisible is
            // not set on this path.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, -handleView.getWidth());
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new HandleAnimatorUpdateListener(this, 1));
            animator.addListener(new PanelAnimatorListener(this, 1));
            animator.start();
        }
    }

    // False before onCreate binds handleView, whatever handleVisible holds.
    public final boolean isHandleShown() {
        return handleView != null && handleVisible;
    }

    public final void hideHandle() {
        if (reduceLagEnabled) {
            handleView.setVisibility(View.VISIBLE);
            if (displayMode == 1)
                hideLayout.setVisibility(View.GONE);
            else
                draggableHandle.setImageResource(2131231440);
            handleVisible = false;
        } else {
            // The hide layout is hidden before the animation starts rather than when it ends.
            hideLayout.setVisibility(View.GONE);
            // Reverse of showHandle's slide, running from minus the width back to 0, with listener
            // variant 0.
            ValueAnimator animator = ValueAnimator.ofFloat(-handleView.getWidth(), 0f);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new HandleAnimatorUpdateListener(this, 0));
            animator.addListener(new PanelAnimatorListener(this, 0));
            animator.start();
        }
    }

    // The handle sits 20 px below the panel's top, so y = 300 puts the panel at 300 and the handle
    // at 320; each view is moved only if it is set.
    public final void setPanelY(int y) {
        if (panelView != null) panelView.setY(y);
        if (panelHandle != null) panelHandle.setY(y + 20);
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open settings container, emptying it so its views are dropped, and
        // only a later back leaves the activity.
        if (settingsOpen) {
            // In landscape the orientation is released to unspecified so the system may rotate
            // again.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            settingsContainer.removeAllViews();
            settingsContainer.setVisibility(View.GONE);
            settingsOpen = false;
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            // Positions are stored per display key and per orientation.
            int savedPosition = prefs.getPanelHandlePositionLandscapeY(Dimens.getDisplayKey(this));
            // Landscape applies its saved Y 100 ms later through a DeferredPanelUpdate posted on a
            // Handler, while portrait applies it at once; any other orientation value leaves both
            // position and the orientation field untouched.
            new Handler().postDelayed(new DeferredPanelUpdate(this, savedPosition, 0), 100);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            int savedPosition = prefs.getPanelHandlePositionPortraitY(Dimens.getDisplayKey(this));
            setPanelY(savedPosition);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings come from a shared singleton whose prefs field is read directly by key below.
        prefs = GameModeSettings.getInstance();
        final View view = getLayoutInflater().inflate(2131558442, null, false);

        // Every view the layout must contain is looked up; a missing one aborts with its resource name.
        final ToolbarBinding toolbarBinding = ToolbarBinding.bind(requireView(view, 2131361919));
        final FrameLayout contentLayout = (FrameLayout) requireView(view, 2131362001);
        final FrameLayout containerLayout = (FrameLayout) requireView(view, 2131362300);
        final MaterialCardView cardView = (MaterialCardView) requireView(view, 2131362313);
        requireView(view, 2131362314);
        final ImageView expandedHandle = (ImageView) requireView(view, 2131362315);
        final SingleViewRowBinding singleView = SingleViewRowBinding.bind(requireView(view, 2131362334));
        requireView(view, 2131362351);
        requireView(view, 2131362352);
        requireView(view, 2131362381);
        requireView(view, 2131362392);
        requireView(view, 2131362393);
        requireView(view, 2131362396);
        requireView(view, 2131362400);
        requireView(view, 2131362405);
        final MaterialButton primary = (MaterialButton) requireView(view, 2131362454);
        final MaterialSwitch killSwitchView = (MaterialSwitch) requireView(view, 2131362709);
        final MaterialSwitch reduceLagSwitchView = (MaterialSwitch) requireView(view, 2131362710);
        final DraggableImageView draggableView = (DraggableImageView) requireView(view, 2131362714);
        final MaterialButton secondary = (MaterialButton) requireView(view, 2131362738);
        final ManualSelectSpinner spinner = (ManualSelectSpinner) requireView(view, 2131362907);
        requireView(view, 2131363005);
        requireView(view, 2131363084);
        requireView(view, 2131363085);
        requireView(view, 2131363088);
        final TextView landscapeText = (TextView) requireView(view, 2131363089);
        requireView(view, 2131363090);
        requireView(view, 2131363093);
        final TextView portraitText = (TextView) requireView(view, 2131363094);
        requireView(view, 2131363095);
        requireView(view, 2131363101);
        requireView(view, 2131363115);
        requireView(view, 2131363116);
        // The inflated root must be a RelativeLayout, or this cast throws.
        setContentView((RelativeLayout) view);

        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
        // The action bar can be null, so the up arrow is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }

        contentFrame = contentLayout;
        hideLayout = singleView.rootLayout;
        colorBar = singleView.contentView;
        draggableHandle = draggableView;
        handleView = expandedHandle;
        modeSpinner = spinner;
        killSwitch = killSwitchView;
        reduceLagSwitch = reduceLagSwitchView;
        handleCard = cardView;
        portraitPositionText = portraitText;
        landscapePositionText = landscapeText;
        settingsContainer = containerLayout;
        secondaryButton = secondary;
        primaryButton = primary;

        // A saved value of 0 means automatic and is resolved from rotation below; other values are
        // used as stored.
        displayMode = prefs.prefs.getInt("gamePanelShowHideType", 0);
        reduceLagEnabled = prefs.prefs.getBoolean("enablePanelReduceLag", false);

        // The same saved color, or a fixed default, paints both the handle card and the color bar.
        final int handleColor = prefs.prefs.getInt("panelHandleViewColor", Color.parseColor("#93b5f9"));
        handleCard.setCardBackgroundColor(handleColor);
        colorBar.setBackgroundColor(handleColor);


        // Both saved positions are shown whatever the current orientation.
        portraitPositionText.setText("current position: " + prefs.getPanelHandlePositionPortraitY(Dimens.getDisplayKey(this)));
        landscapePositionText.setText("current position: " + prefs.getPanelHandlePositionLandscapeY(Dimens.getDisplayKey(this)));

        hideLayout.setOnTouchListener(new PanelTouchListener(this, 0));
        // The detector is kept in a field, not attached to a view here.
        gestureDetector = new GestureDetector(this, new TouchLockGestureListener(this, 3));

        handleView.setOnTouchListener(new PanelTouchListener(this, 1));

        final String[] modeNames = getResources().getStringArray(2130903053);

        modeSpinner.setAdapter(new ColorSpinnerAdapter(this, modeNames));
        modeSpinner.setOnItemSelectedListener(new MenuItemSelectListener(this, 1));

        // Automatic mode picks the mode from rotation: ROTATION_270 gives 2, while 0, 90 and 180
        // all give 1; the spinner then shows entry 0 rather than the resolved mode.
        if (prefs.prefs.getInt("gamePanelShowHideType", 0) == 0) {
            final int rotation = Dimens.getRotation(this);
            displayMode = switch (rotation) {
                case Surface.ROTATION_90, Surface.ROTATION_180 -> 1;
                case Surface.ROTATION_270 -> 2;
                default -> 1;
            };
            modeSpinner.setSelection(0);
        } else {
            // Otherwise the stored mode doubles as the spinner index.
            modeSpinner.setSelection(displayMode);
        }

        draggableHandle.setListener(new CacheDelegate(this));

        // One listener instance handles clicks from the card and both buttons.
        final ButtonClickListener buttonClickListener = new ButtonClickListener(this, 9);

        killSwitch.setOnCheckedChangeListener(switchListener);
        reduceLagSwitch.setOnCheckedChangeListener(switchListener);
        handleCard.setOnClickListener(buttonClickListener);
        secondaryButton.setOnClickListener(buttonClickListener);
        primaryButton.setOnClickListener(buttonClickListener);

        // Listeners are attached first, so a saved state that differs from the layout's fires the
        // shared switch listener; the kill switch defaults to on and reduce lag to off.
        killSwitch.setChecked(prefs.prefs.getBoolean("enablePanelKillSwitch", true));
        reduceLagSwitch.setChecked(prefs.prefs.getBoolean("enablePanelReduceLag", false));

    }

    // Finds a child view the layout must contain, failing with the missing view's resource name.
    private static View requireView(View root, int id) {
        final View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity, yet the item still goes to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
