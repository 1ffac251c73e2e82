/*
 * Builds and drives a floating game control panel shown in an overlay window. bindViews inflates a
 * root frame and a panel layout, checks that every required child view exists, copies the feature
 * flags from preferences into fields, wires the seek bars and buttons to shared listeners and
 * registers statusReceiver for status broadcasts. showPanel and hidePanel then either switch
 * visibility at once, when reduceLagEnabled is set or no panel is bound, or slide panelContainer
 * horizontally over 500 ms between 0 and minus its width less the width of collapsedInfo. Both
 * paths pair with updateFrameCallback, which posts or removes frameCallback only while the meter
 * overlay is present. Most methods read fields that bindViews fills, so it has to run first.
 */
package app.overlay3;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import holders.AnimationHolder;

import audio.AudioController;

import callbacks.Delegate;

import compat.AndroidCompat;

import controls.PanelController;
import app.crosshair.SliderListener;

import app.crosshair.CrosshairOverlay;

import app.collect.Dimens;

import haptic.HapticController;

import dialogs.DialogHelper;

import jobs.PanelJob;

import app.ui.listeners.NoOpTouchListener;

import app.overlay2.MeterOverlay;

import app.panel.ControlPanelClickListener;
import app.panel.TaggedHolder;

import app.audiocapture.ActionReceiver;
import app.label.ScreenCapture;
import app.ui.overlay.ClockOverlay;
import audio.AudioHolder;

import recorder.ScreenRecorder;

import accessibility.AccessibilityChecker;

import state.PanelState;

import app.base.ByteArrayOps;
import views.ViewFinder;

import app.GameModeSettings;
import z.service.netoptimizer.model.Server;
import z.service.screencast.ScreencastService;
import app.ui.indicatorSeekbar.IndicatorSeekBar;

public final class OverlayPanel {
    /**
     * Static, so one sticky Intent is shared by every OverlayPanel instance rather than held per
     * panel.
     */
    public static Intent stickyIntent;
    public ImageView brightnessIcon;
    public float lastTouchX;
    public LinearLayout rotationLockLayout;
    public ConstraintLayout rootLayout;
    /**
     * Singleton fetched in bindViews. Its prefs supply every stored flag, and getAdjustedValue
     * calls its offset methods, so both need bindViews to have run.
     */
    public GameModeSettings settingsHelper;
    public IndicatorSeekBar brightnessSeekBar;
    public IndicatorSeekBar opacitySeekBar;
    public Handler uiHandler;
    public ImageView autoBrightnessButton;
    public ImageView autoBrightnessOffButton;
    /**
     * Handle whose width is subtracted from the slide distance in both animations. bindViews also
     * makes it a click target.
     */
    public LinearLayout collapsedInfo;
    /**
     * Null until bindViews. While it is null, showPanel and hidePanel take their instant path
     * instead of animating.
     */
    public LinearLayout panelContainer;
    public TextView valueLabel;
    public TextView titleLabel;
    public TextView detailLabel;
    public TextView hintLabel;
    public GestureDetector gestureDetector;
    public ByteArrayOps touchHandler;
    /**
     * Not assigned in this class. hidePanel and the instant path of showPanel check it for null,
     * but updateLayout and the animated mode 1 path of showPanel dereference it directly.
     */
    public ViewGroup collapsedContainer;
    public PanelController panelController;
    public ImageView killSwitchButton;
    public ImageView cameraButton;
    /**
     * setAutoBrightness casts its resolver to ContentResolver, so it must hold one before that
     * method writes a setting with permission granted.
     */
    public AnimationHolder resolverHolder;
    public ImageView crosshairButton;
    public ImageView screencastButton;
    public FrameLayout rootFrame;
    public ImageView netButton;
    public ImageView soundButton;
    public ImageView volumeButton;
    /**
     * Used in place of collapsedContainer outside mode 1. Both instant paths set its image without
     * a null check.
     */
    public ImageView toggleIcon;
    public TextView soundLabel;
    public TextView volumeLabel;
    public HapticController hapticController;
    public TextView screencastLabel;
    public ImageView overlayButton;
    public int displayOffset;
    public ImageView micButton;
    public String currentPackage;
    public ImageView rotationButton;
    public ImageView gameButton;
    public final PanelCallbacks updateRunnable = new PanelCallbacks(this, 0);
    /**
     * Registered at the end of bindViews for every action added to the IntentFilter there,
     * covering battery, volume, overlay, screencast, projection, net optimizer and dismiss
     * actions.
     */
    public final ActionReceiver statusReceiver = new ActionReceiver(this, 8);
    /**
     * windowManager repositions rootFrame and overlayWindowManager repositions collapsedContainer
     * in updateLayout. Both start null, and updateLayout returns without doing anything while
     * windowManager is null.
     */
    public WindowManager windowManager = null;
    public WindowManager overlayWindowManager = null;
    public WindowManager.LayoutParams layoutParams = null;
    /**
     * The meter overlay's presence gates frameCallback. updateFrameCallback acts only when this is
     * non-null and either has no rootView or is showing.
     */
    public MeterOverlay overlayManager = null;
    public CrosshairOverlay overlayController = null;
    public ScreenRecorder screenRecorder = null;
    public AudioController audioController = null;
    public TaggedHolder crosshairController = null;
    public boolean killSwitchEnabled = false;
    /**
     * Read from enablePanelReduceLag in bindViews. When true, showPanel and hidePanel skip the
     * slide animation and switch visibility at once.
     */
    public boolean reduceLagEnabled = false;
    public boolean meterActive = false;
    public boolean crosshairEnabled = false;
    public boolean crosshairLiteEnabled = false;
    public boolean touchLockEnabled = false;
    public boolean ignoreTouch = false;
    public boolean screencastRunning = false;
    public boolean netOptimizerPending = false;
    /**
     * Starts true and is overwritten from controlPanelClose in bindViews. The instant paths of
     * showPanel and hidePanel set it. isPanelClosed reports it only once panelContainer and
     * rootLayout are bound.
     */
    public boolean panelClosed = true;
    public boolean dragging = false;
    public boolean panelPinned = false;
    public boolean touchLocked = false;
    public boolean rotationLockMode = false;
    public boolean rotationLockForce = false;
    public boolean crosshairVisible = false;
    public boolean soundVizActive = false;
    public boolean netOptimizerConnected = false;
    public boolean animating = false;
    public boolean autoBrightness = false;
    public boolean rotationLockEnabled = false;
    public boolean hiddenByUser = false;
    public boolean netOptimizerActive = false;
    public ClockOverlay floatingMenu;
    public AudioHolder flingHelper;
    public ScreenCapture screenCapture;
    public PanelJob pendingJob = null;
    /**
     * Created in the field initializer, so it binds to the looper of the thread that constructs
     * the panel. The no-argument Handler constructor throws if that thread has no looper.
     */
    public Handler mainHandler = new Handler();
    public PanelState panelState = null;
    /**
     * One instance is shared by brightnessSeekBar and opacitySeekBar, so it receives changes from
     * both bars.
     */
    public final SliderListener seekListener = new SliderListener(this, 3);
    public Server netServer = null;
    /**
     * Defaults to 1. bindViews loads gamePanelShowHideType and replaces a stored 0 with 1 or 2
     * from the display rotation. Mode 1 toggles collapsedContainer and applies top or bottom
     * offsets in getAdjustedValue. Any other value swaps the toggleIcon image instead.
     */
    public int panelMode = 1;
    public androidx.appcompat.app.a_2 dialog = null;
    public final Delegate outsideTouchListener = new Delegate(this, 16);
    public final StatsUpdater closeRunnable = new StatsUpdater(this, 0);
    public int touchCount = 0;
    public int activePointerId = -1;
    public long lastShowTime = 0L;
    public long lastHideTime = 0L;
    /**
     * Posted to and removed from the Choreographer by updateFrameCallback. The field is not final,
     * which is why the removal branch checks it for null.
     */
    public FrameMetricsCallback frameCallback = new FrameMetricsCallback(this, 0);
    /**
     * Four drawable ids indexed by iconIndex, which starts at the first entry. Any index outside 0
     * to 3 would throw ArrayIndexOutOfBoundsException.
     */
    public final int[] iconResIds = {2131231410, 2131231411, 2131231412, 2131231413};
    public int iconIndex = 0;
    public Context appContext;

    /**
     * Stores only the context. Every view and preference field stays null or at its default until
     * bindViews runs. getAdjustedValue, isOverlapping and setAutoBrightness reach system services
     * and resources through this context.
     */
    public OverlayPanel(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Closes the panel. With reduceLagEnabled set or no panelContainer bound, it finishes at once:
     * it sets panelClosed to true, sets rootFrame GONE (8), shows collapsedContainer in mode 1 or
     * swaps the toggleIcon image otherwise, and removes the frame callback. Otherwise it only
     * starts a 500 ms slide and does not set panelClosed or visibility itself.
     */
    public final void hidePanel() {
        // Passed to PanelXAnimator and PanelAnimationListener where showPanel passes 1; both
        // methods use these classes, distinguished only by this argument.
        final int i = 0;
        if (this.reduceLagEnabled || this.panelContainer == null) {
            this.panelClosed = true;
            if (this.rootFrame != null) {
                this.rootFrame.setVisibility(8);
            }

            // Mode 1 makes collapsedContainer VISIBLE (0) as the panel closes. Other modes show
            // the closed state on toggleIcon.
            if (this.panelMode == 1) {
                if (this.collapsedContainer != null) {
                    this.collapsedContainer.setVisibility(0);
                }
            } else {
                this.toggleIcon.setImageResource(2131231439);
            }
            // State 1 removes the frame callback; it is the counterpart of the post that showPanel
            // makes with state 0.
            updateFrameCallback(1);
            return;
        }

        // The travel leaves out the width of collapsedInfo. A 600 px panel with an 80 px
        // collapsedInfo animates from 0 to -520. Before layout both widths are 0, so the range
        // collapses to 0 to 0.
        int measuredWidth = this.panelContainer.getWidth();
        float targetTranslation =
                (float) -(measuredWidth - this.collapsedInfo.getWidth());

        ValueAnimator animator =
                ValueAnimator.ofFloat(0f, targetTranslation);
        // Uses the same 500 ms duration and easing as showPanel, so opening and closing take equal
        // time.
        animator.setDuration(500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new PanelXAnimator(this, i));

        animator.addListener(
                new PanelAnimationListener(this, i));

        animator.start();
    }

    /**
     * Inflates the root frame and the panel layout, then checks each required child id under its
     * parent: panel first, then controls, then quick actions and status. It then stores the views,
     * loads the flags, attaches listeners and registers statusReceiver. A missing id throws
     * NullPointerException naming the resource, so a layout that lacks any checked view stops
     * binding before a single view field is assigned. A second call inflates fresh views and
     * overwrites every view field.
     */
    public final void bindViews(Context context) {
        this.settingsHelper = GameModeSettings.getInstance();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, and the cast below requires the layout's top view to be a
        // FrameLayout.
        View rootView = inflater.inflate(2131558691, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        this.rootFrame = (FrameLayout) rootView;
        // Also inflated without a parent, so bindViews can later add it to rootFrame with its own
        // FrameLayout params.
        View panelView = inflater.inflate(2131558682, null, false);

        // Panel layout
        LinearLayout handle = (LinearLayout) ViewFinder.findChildViewById(panelView, 2131362040);
        if (handle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362040)));
        }
        // Some lookups are only checked for presence and never stored. They still stop binding if
        // the view is absent.
        if ((LinearLayout) ViewFinder.findChildViewById(panelView, 2131362061) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362061)));
        }
        if ((TextView) ViewFinder.findChildViewById(panelView, 2131362068) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362068)));
        }
        if ((FrameLayout) ViewFinder.findChildViewById(panelView, 2131362339) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362339)));
        }
        // Each nested lookup uses the view found just before it as the search root: controls
        // children start from controlsView, quick actions from actionsView and status children
        // from statusView.
        View controlsView = ViewFinder.findChildViewById(panelView, 2131362705);
        if (controlsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362705)));
        }

        // Controls layout
        ImageView autoBrightness = (ImageView) ViewFinder.findChildViewById(controlsView, 2131361987);
        if (autoBrightness == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131361987)));
        }
        ImageView opacity = (ImageView) ViewFinder.findChildViewById(controlsView, 2131361989);
        if (opacity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131361989)));
        }
        if (ViewFinder.findChildViewById(controlsView, 2131362165) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131362165)));
        }
        View actionsView = ViewFinder.findChildViewById(controlsView, 2131362431);
        if (actionsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131362431)));
        }

        // Quick actions layout
        ImageView crosshair = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362091);
        if (crosshair == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362091)));
        }
        if ((LinearLayout) ViewFinder.findChildViewById(actionsView, 2131362335) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362335)));
        }
        ImageView meter = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362336);
        if (meter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362336)));
        }
        if ((LinearLayout) ViewFinder.findChildViewById(actionsView, 2131362486) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362486)));
        }
        LinearLayout rotationLock = (LinearLayout) ViewFinder.findChildViewById(actionsView, 2131362500);
        if (rotationLock == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362500)));
        }
        ImageView rotationLockImage = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362501);
        if (rotationLockImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362501)));
        }
        if ((LinearLayout) ViewFinder.findChildViewById(actionsView, 2131362529) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362529)));
        }
        ImageView reduceLag = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362530);
        if (reduceLag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362530)));
        }
        ImageView screencast = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362578);
        if (screencast == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362578)));
        }
        if ((LinearLayout) ViewFinder.findChildViewById(actionsView, 2131362637) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362637)));
        }
        ImageView noAlerts = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362638);
        if (noAlerts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362638)));
        }
        TextView noAlertsText = (TextView) ViewFinder.findChildViewById(actionsView, 2131362639);
        if (noAlertsText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362639)));
        }
        ImageView netOptimizer = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362648);
        if (netOptimizer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362648)));
        }
        ImageView sound = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362824);
        if (sound == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362824)));
        }
        TextView soundText = (TextView) ViewFinder.findChildViewById(actionsView, 2131362825);
        if (soundText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362825)));
        }
        ImageView volume = (ImageView) ViewFinder.findChildViewById(actionsView, 2131362897);
        if (volume == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362897)));
        }
        TextView volumeText = (TextView) ViewFinder.findChildViewById(actionsView, 2131362898);
        if (volumeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131362898)));
        }
        ImageView touchLock = (ImageView) ViewFinder.findChildViewById(actionsView, 2131363050);
        if (touchLock == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(actionsView.getResources().getResourceName(2131363050)));
        }
        // The cast requires the quick actions root itself to be a LinearLayout. A different root
        // type throws ClassCastException rather than the NullPointerException used for missing
        // ids.
        LinearLayout actionsLayout = (LinearLayout) actionsView;

        if ((LinearLayout) ViewFinder.findChildViewById(controlsView, 2131362483) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131362483)));
        }
        if ((LinearLayout) ViewFinder.findChildViewById(controlsView, 2131362484) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131362484)));
        }
        if ((NestedScrollView) ViewFinder.findChildViewById(controlsView, 2131362485) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131362485)));
        }
        View statusView = ViewFinder.findChildViewById(controlsView, 2131362877);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131362877)));
        }

        // Status layout
        TextView title = (TextView) ViewFinder.findChildViewById(statusView, 2131361961);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(statusView.getResources().getResourceName(2131361961)));
        }
        TextView status = (TextView) ViewFinder.findChildViewById(statusView, 2131362077);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(statusView.getResources().getResourceName(2131362077)));
        }
        TextView detail = (TextView) ViewFinder.findChildViewById(statusView, 2131362078);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(statusView.getResources().getResourceName(2131362078)));
        }
        TextView extra = (TextView) ViewFinder.findChildViewById(statusView, 2131362297);
        if (extra == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(statusView.getResources().getResourceName(2131362297)));
        }
        LinearLayout statusLayout = (LinearLayout) statusView;
        if ((ImageView) ViewFinder.findChildViewById(statusView, 2131362744) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(statusView.getResources().getResourceName(2131362744)));
        }

        ImageView expand = (ImageView) ViewFinder.findChildViewById(controlsView, 2131363162);
        if (expand == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131363162)));
        }
        IndicatorSeekBar brightnessBar = (IndicatorSeekBar) ViewFinder.findChildViewById(controlsView, 2131363175);
        if (brightnessBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131363175)));
        }
        IndicatorSeekBar opacityBar = (IndicatorSeekBar) ViewFinder.findChildViewById(controlsView, 2131363180);
        if (opacityBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(controlsView.getResources().getResourceName(2131363180)));
        }
        // The controls root must be a ConstraintLayout, and the panel root cast further down must
        // be a LinearLayout, or binding fails with ClassCastException.
        ConstraintLayout controlsLayout = (ConstraintLayout) controlsView;

        ImageView killSwitch = (ImageView) ViewFinder.findChildViewById(panelView, 2131362708);
        if (killSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362708)));
        }
        ConstraintLayout content = (ConstraintLayout) ViewFinder.findChildViewById(panelView, 2131362713);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362713)));
        }
        if ((RecyclerView) ViewFinder.findChildViewById(panelView, 2131362783) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362783)));
        }
        if ((TextView) ViewFinder.findChildViewById(panelView, 2131362991) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362991)));
        }
        if ((TextView) ViewFinder.findChildViewById(panelView, 2131362992) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(panelView.getResources().getResourceName(2131362992)));
        }
        LinearLayout panelLayout = (LinearLayout) panelView;

        // Field names do not follow the local names. For example, cameraButton takes the view
        // bound as screencast, screencastButton the one bound as netOptimizer and netButton the
        // one bound as touchLock. Check this mapping when changing which view a handler reads.
        this.rootLayout = content;
        this.autoBrightnessButton = autoBrightness;
        this.autoBrightnessOffButton = opacity;
        this.brightnessIcon = expand;
        this.brightnessSeekBar = brightnessBar;
        this.opacitySeekBar = opacityBar;
        this.valueLabel = status;
        this.detailLabel = detail;
        this.hintLabel = extra;
        this.titleLabel = title;
        this.killSwitchButton = killSwitch;
        this.cameraButton = screencast;
        this.crosshairButton = crosshair;
        this.screencastButton = netOptimizer;
        this.netButton = touchLock;
        this.soundButton = sound;
        this.soundLabel = soundText;
        this.volumeButton = volume;
        this.volumeLabel = volumeText;
        this.rotationLockLayout = rotationLock;
        this.overlayButton = rotationLockImage;
        this.micButton = noAlerts;
        this.screencastLabel = noAlertsText;
        this.rotationButton = meter;
        this.gameButton = reduceLag;
        this.collapsedInfo = handle;
        this.panelContainer = panelLayout;

        // No stored mode: derive it from the display rotation
        if ((this.panelMode = this.settingsHelper.prefs.getInt("gamePanelShowHideType", 0)) == 0) {
            // Rotation 3 gives mode 2, while rotations 0, 1, 2 and any other value give mode 1.
            // This method does not store the derived mode, so the derivation repeats on each bind
            // while the preference stays 0.
            int rotation = Dimens.getRotation(context);
            if (rotation != 1 && rotation != 2) {
                if (rotation == 3) {
                    this.panelMode = 2;
                } else {
                    this.panelMode = 1;
                }
            } else {
                this.panelMode = 1;
            }
        }
        // Wrap-content (-2) in both directions, set before the panel is added to rootFrame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        this.panelContainer.setLayoutParams(params);
        this.rootFrame.setOnTouchListener(new NoOpTouchListener());
        // The root frame starts GONE (8) whatever panelClosed says; only showPanel makes it
        // visible again.
        this.rootFrame.setVisibility(8);
        this.rootFrame.addView(this.panelContainer);
        this.killSwitchEnabled = this.settingsHelper.prefs.getBoolean("enablePanelKillSwitch", true);
        this.reduceLagEnabled = this.settingsHelper.prefs.getBoolean("enablePanelReduceLag", false);
        this.meterActive = this.settingsHelper.prefs.getBoolean("enablePanelMeterInfo", false);
        this.crosshairEnabled = this.settingsHelper.prefs.getBoolean("controlPanelEnableCrosshairControls", false);
        this.crosshairLiteEnabled = this.settingsHelper.prefs.getBoolean("panelEnableCrosshairLite", false);
        this.touchLockEnabled = this.settingsHelper.prefs.getBoolean("controlPanelEnableNoAlerts", false);
        this.panelClosed = this.settingsHelper.prefs.getBoolean("controlPanelClose", true);
        int screencastState = ScreencastService.state;
        // Sampled once at bind time; nothing here refreshes it afterwards.
        this.screencastRunning = AccessibilityChecker.isServiceRunning(context, ScreencastService.class);
        this.rotationLockMode = this.settingsHelper.prefs.getBoolean("panelEnableRotationLockMode", true);
        this.rotationLockForce = this.settingsHelper.prefs.getBoolean("panelEnableRotationLockForceMode", false);
        // GONE (8) when the kill switch preference is off, VISIBLE (0) when it is on; the
        // preference defaults to on.
        this.killSwitchButton.setVisibility(!this.killSwitchEnabled ? 8 : 0);
        // The brightness bar tops out at panelBrightnessMaxPercent, which defaults to 100.
        this.brightnessSeekBar.setMax(this.settingsHelper.prefs.getInt("panelBrightnessMaxPercent", 100));
        final IndicatorSeekBar brightness = this.brightnessSeekBar;
        final SliderListener seekListener = this.seekListener;
        brightness.setOnSeekChangeListener(seekListener);
        this.opacitySeekBar.setOnSeekChangeListener(seekListener);
        // Lite crosshair mode only changes the crosshair icon in this method.
        if (this.crosshairLiteEnabled) {
            this.crosshairButton.setImageResource(2131230954);
        }
        // One listener instance, built with this panel and the context, is set on every button and
        // also on collapsedInfo and brightnessIcon.
        final ControlPanelClickListener viewOnClickListener = new ControlPanelClickListener(4, this, context);
        this.killSwitchButton.setOnClickListener(viewOnClickListener);
        this.autoBrightnessButton.setOnClickListener(viewOnClickListener);
        this.autoBrightnessOffButton.setOnClickListener(viewOnClickListener);
        this.cameraButton.setOnClickListener(viewOnClickListener);
        this.crosshairButton.setOnClickListener(viewOnClickListener);
        this.screencastButton.setOnClickListener(viewOnClickListener);
        this.netButton.setOnClickListener(viewOnClickListener);
        this.soundButton.setOnClickListener(viewOnClickListener);
        this.volumeButton.setOnClickListener(viewOnClickListener);
        this.overlayButton.setOnClickListener(viewOnClickListener);
        this.micButton.setOnClickListener(viewOnClickListener);
        this.rotationButton.setOnClickListener(viewOnClickListener);
        this.gameButton.setOnClickListener(viewOnClickListener);
        this.collapsedInfo.setOnClickListener(viewOnClickListener);
        this.brightnessIcon.setOnClickListener(viewOnClickListener);
        int sdk = Build.VERSION.SDK_INT;
        // Grey out the controls that need Android 10 or later
        if (sdk < 29) {
            this.volumeButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_IN);
            this.volumeLabel.setTextColor(-7829368);
            this.soundButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_IN);
            this.soundLabel.setTextColor(-7829368);
        }
        // Force dark is turned off for the panel layout on API 29 and later.
        if (sdk >= 29) {
            AndroidCompat.disableForceDarkLayout(this.panelContainer);
        }
        if (!this.settingsHelper.prefs.contains("panelCrosshairX")) {
            WindowManager manager = (WindowManager) context.getSystemService("window");
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        // The filter mixes system broadcasts, such as battery and volume changes, with app action
        // strings. A broadcast whose action is not added here never reaches statusReceiver.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("action_overlay_control_status");
        intentFilter.addAction("action_overlay_crosshair_visibility_status");
        intentFilter.addAction("action_overlay_touchLock_status");
        intentFilter.addAction("actionScreencastStatus");
        intentFilter.addAction("com.samplestudio.game.ACTION_MEDIA_PROJECTION_STATUS");
        intentFilter.addAction("com.samplestudio.game.ACTION_VPN_DIALOG");
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        intentFilter.addAction("actionNetOptimizerStatus");
        intentFilter.addAction("actionNetOptimizerStatusConnection");
        intentFilter.addAction("actionNetOptimizerStatusConnectionImg");
        intentFilter.addAction("actionNetOptimizerStatusConnectionTimeLeft");
        intentFilter.addAction("stopDNSService");
        intentFilter.addAction("dismiss_screencast");
        intentFilter.addAction("dismiss_net_optimizer");
        intentFilter.addAction("dismiss_audio_projection");
        // Registration comes after every view field has been assigned.
        DialogHelper.registerReceiver(context, this.statusReceiver, intentFilter);
    }

    /**
     * Starts from the status bar height, and only mode 1 changes it. Position 1 goes through
     * topPanelOffset, position 2 through bottomPanelOffset, and any other position yields -1. In
     * mode 2 with position 5 the status bar height comes back unchanged, while in mode 1 the same
     * position returns -1.
     */
    public final int getAdjustedValue(int position) {
        int offset = Dimens.getStatusBarHeight(this.appContext);
        if (this.panelMode == 1) {
            if (position == 1) {
                offset = this.settingsHelper.topPanelOffset(offset);
            } else if (position == 2) {
                offset = this.settingsHelper.bottomPanelOffset(offset);
            } else {
                offset = -1;
            }
        }
        return offset;
    }

    /**
     * Reports closed only when both panelContainer and rootLayout are bound. Before bindViews it
     * returns false even though panelClosed starts true.
     */
    public final boolean isPanelClosed() { return this.panelContainer != null && this.rootLayout != null && this.panelClosed; }

    /**
     * Opens the panel, mirroring hidePanel. The instant path sets panelClosed to false, makes
     * rootFrame and panelContainer VISIBLE, posts the frame callback with state 0, then hides
     * collapsedContainer in mode 1 or swaps the toggleIcon image otherwise. The animated path
     * hides collapsedContainer first in mode 1, then slides back to 0 without setting panelClosed
     * itself.
     */
    public final void showPanel() {
        if (this.reduceLagEnabled || this.panelContainer == null) {
            this.panelClosed = false;
            this.rootFrame.setVisibility(0);
            this.panelContainer.setVisibility(0);
            this.updateFrameCallback(0);
            if (this.panelMode == 1) {
                if (this.collapsedContainer != null) {
                    this.collapsedContainer.setVisibility(8);
                }
            } else {
                this.toggleIcon.setImageResource(2131231440);
            }
            return;
        }
        if (this.panelMode == 1) {
            // No null check here, so the animated mode 1 path requires collapsedContainer to be
            // set.
            this.collapsedContainer.setVisibility(8);
        }
        // The reverse of hidePanel's range: a 600 px panel with an 80 px collapsedInfo animates
        // from -520 to 0.
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { -(float)(this.panelContainer.getWidth() - this.collapsedInfo.getWidth()), 0.0f });
        ofFloat.setDuration(500L);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.addUpdateListener(new PanelXAnimator(this, 1));
        ofFloat.addListener(new PanelAnimationListener(this, 1));
        ofFloat.start();
    }

    /**
     * State 0 posts frameCallback, state 1 removes it, and any other value does nothing. Both
     * actions need overlayManager to be non-null and either to have a null rootView or isShowing
     * set; with no meter overlay, neither call is made. A Choreographer post runs the callback on
     * the next frame only.
     */
    public final void updateFrameCallback(final int state) {
        if (state != 0) {
            if (state == 1 && this.frameCallback != null) {
                final MeterOverlay meter = this.overlayManager;
                if (meter != null && (meter.rootView == null || meter.isShowing)) {
                    Choreographer.getInstance().removeFrameCallback(this.frameCallback);
                }
            }
            return;
        }
        final MeterOverlay meter = this.overlayManager;
        if (meter != null && (meter.rootView == null || meter.isShowing)) {
            Choreographer.getInstance().postFrameCallback(this.frameCallback);
        }
    }

    /**
     * True only when the measured panel is taller than a quarter of the display height and y
     * exceeds the display height minus the panel height. With heightPixels 2000, halfHeight is
     * 1000. A 600 px panel gives space 400; since 400 is less than 600, y above 1400 returns true.
     * A 400 px panel gives space 600, which is not less than 400, so every y returns false.
     */
    public final boolean isOverlapping(final int y) {
        final WindowManager manager = (WindowManager)this.appContext.getSystemService("window");
        final DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        final int halfHeight = outMetrics.heightPixels / 2;
        boolean overlapping = false;
        check: {
            if (halfHeight != -1) {
                // Both specs are UNSPECIFIED with size 0, so the panel is measured at its natural
                // size with no limit from the display.
                final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                final int measureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                // Measuring here overwrites the panel's measured size, and requires panelContainer
                // to be bound.
                this.panelContainer.measure(measureSpec, measureSpec2);
                final int measuredHeight = this.panelContainer.getMeasuredHeight();
                final int space = halfHeight - measuredHeight;
                if (y > halfHeight && space < measuredHeight && y > halfHeight + space) {
                    overlapping = true;
                    break check;
                }
            }
            overlapping = false;
        }
        return overlapping;
    }

    /**
     * Without WRITE_SETTINGS access (canWrite false), it only styles the button with a background
     * and a tint resource and writes nothing. With access, enabled false clears the background,
     * tints white (-1) and writes 1 to screen_brightness_mode. Enabled true sets the background,
     * uses another tint resource and writes 0.
     */
    public final void setAutoBrightness(final boolean enabled) {
        if (!Settings.System.canWrite(this.appContext)) {
            this.autoBrightnessButton.setBackgroundResource(2131230870);
            this.autoBrightnessButton.setColorFilter(this.appContext.getColor(2131099860));
        }
        else if (!enabled) {
            this.autoBrightnessButton.setBackgroundResource(0);
            this.autoBrightnessButton.setColorFilter(-1);
            // resolverHolder.resolver must already hold a ContentResolver here; any other type fails
            // the cast.
            Settings.System.putInt((ContentResolver)this.resolverHolder.resolver, "screen_brightness_mode", 1);
        }
        else {
            this.autoBrightnessButton.setBackgroundResource(2131230870);
            this.autoBrightnessButton.setColorFilter(this.appContext.getColor(2131099708));
            Settings.System.putInt((ContentResolver)this.resolverHolder.resolver, "screen_brightness_mode", 0);
        }
    }

    /**
     * Applies the given params to rootFrame through windowManager, but only while rootFrame is
     * attached. It then repositions collapsedContainer through overlayWindowManager with params
     * built here, ignoring the argument. It returns early when rootFrame or windowManager is null,
     * but collapsedContainer must always be set, and so must overlayWindowManager whenever
     * collapsedContainer is attached.
     */
    public final void updateLayout(final WindowManager.LayoutParams layoutParams) {
        final FrameLayout frame = this.rootFrame;
        if (frame == null || this.windowManager == null) {
            return;
        }
        if (frame.isAttachedToWindow()) {
            this.windowManager.updateViewLayout(this.rootFrame, layoutParams);
        }
        if (this.collapsedContainer.isAttachedToWindow()) {
            final ViewManager manager = this.overlayWindowManager;
            final ViewGroup collapsed = this.collapsedContainer;
            final Context appContext = this.appContext;
            // A wrap-content window placed at x 0 and at a y equal to the status bar height,
            // whatever params rootFrame received.
            final WindowManager.LayoutParams collapsedParams = new WindowManager.LayoutParams(-2, -2, 2038, 67336, -3);
            collapsedParams.gravity = 8388659;
            collapsedParams.x = 0;
            collapsedParams.y = Dimens.getStatusBarHeight(appContext);
            manager.updateViewLayout(collapsed, collapsedParams);
        }
    }
}
