package overlay;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.GameModeSettings;
import app.R;
import app.audiocapture.ActionReceiver;
import app.capture.DragTouchListener;
import app.ui.click.ClickDispatcher;
import dialogs.DialogHelper;
import z.service.screencast.ScreencastService;

/**
 * The floating recording controls of the screencast service: a draggable bar with a recording
 * light, the state text, the record/pause/resume toggle, stop, capture and close. state is 4
 * while recording, 5 while paused, 7 after a recording ended and 2 when only screenshots are
 * taken. Clicks go to ClickDispatcher kind 13, drags to DragTouchListener mode 2 (which saves the
 * position), and the app's hide/show broadcasts to ActionReceiver kind 9.
 */
public final class PanelOverlayState {
    public final ScreencastService.LocalBinder binder;
    public final Context context;
    public final GameModeSettings settings;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final ActionReceiver receiver = new ActionReceiver(this, 9);
    /** The window's root, and the bar inside it that the hide/show broadcasts toggle. */
    public View panelView;
    public View overlayView;
    public ImageView indicator;
    public ImageView toggleButton;
    public View stopButton;
    public View captureButton;
    public View closeButton;
    public TextView statusText;
    public ValueAnimator animator;
    public int state = 7;

    public PanelOverlayState(ScreencastService service) {
        this.binder = service.binder;
        this.context = service;
        this.settings = GameModeSettings.getInstance();
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        int type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;
        this.layoutParams.x = this.settings.prefs.getInt("panelScreencast_x", 0);
        this.layoutParams.y = this.settings.prefs.getInt("panelScreencast_y", 200);
    }

    /** Adds the controls to the screen. */
    public void show() {
        this.panelView = LayoutInflater.from(this.context).inflate(R.layout.layout_screencast_controls, null, false);
        this.overlayView = this.panelView.findViewById(R.id.rec_controls_bar);
        this.indicator = this.panelView.findViewById(R.id.rec_controls_light);
        this.statusText = this.panelView.findViewById(R.id.rec_controls_status);
        this.toggleButton = this.panelView.findViewById(R.id.rec_controls_toggle);
        this.stopButton = this.panelView.findViewById(R.id.rec_controls_stop);
        this.captureButton = this.panelView.findViewById(R.id.rec_controls_capture);
        this.closeButton = this.panelView.findViewById(R.id.rec_controls_close);
        ClickDispatcher clickListener = new ClickDispatcher(this, 13);
        this.toggleButton.setOnClickListener(clickListener);
        this.stopButton.setOnClickListener(clickListener);
        this.captureButton.setOnClickListener(clickListener);
        this.closeButton.setOnClickListener(clickListener);
        this.overlayView.setOnTouchListener(new DragTouchListener(this, 2));
        int media = this.settings.prefs.getInt("screencastRecordingMedia", 0);
        // Snapshots need a second display of the projection, which API 34 no longer allows.
        boolean snapshots = Build.VERSION.SDK_INT < 34 && media != 1
                && this.settings.prefs.getBoolean("panelScreencastEnableSnapshot", true);
        this.captureButton.setVisibility(snapshots ? View.VISIBLE : View.GONE);
        int recordVisibility = media == 2 ? View.GONE : View.VISIBLE;
        this.toggleButton.setVisibility(recordVisibility);
        this.stopButton.setVisibility(recordVisibility);
        boolean light = this.settings.prefs.getBoolean("panelScreencastEnableImgRec", true);
        this.indicator.setVisibility(light ? View.VISIBLE : View.GONE);
        this.animator = ObjectAnimator.ofFloat(this.indicator, "alpha", 1f, 0.2f);
        this.animator.setDuration(600L);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.REVERSE);
        this.windowManager.addView(this.panelView, this.layoutParams);
        IntentFilter filter = new IntentFilter();
        filter.addAction("actionHideOverlay");
        filter.addAction("actionShowOverlay");
        DialogHelper.registerReceiver(this.context, this.receiver, filter);
    }

    /** Recording has started: the toggle pauses, the light blinks. */
    public void showRecording() {
        this.state = 4;
        if (this.toggleButton == null) {
            return;
        }
        this.toggleButton.setImageResource(2131231175);
        this.statusText.setText(2131952167);
        if (this.indicator.getVisibility() == View.VISIBLE) {
            this.animator.start();
        }
        if (this.settings.prefs.getBoolean("panelScreencastEnableHideOnRecording", false)) {
            this.overlayView.setVisibility(View.GONE);
        }
    }

    /** No recording runs (state 7 after one ended, 2 for screenshots only): the toggle records. */
    public void showReady(int state) {
        this.state = state;
        if (this.toggleButton == null) {
            return;
        }
        this.toggleButton.setImageResource(R.drawable.rec_ic_record);
        this.statusText.setText(R.string.rec_status_ready);
        this.animator.cancel();
        this.indicator.setAlpha(1f);
        this.overlayView.setVisibility(View.VISIBLE);
    }

    /** Steps the controls aside (for a snapshot) or brings them back. */
    public void setHidden(boolean hidden) {
        if (this.panelView != null) {
            this.panelView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Takes the controls off the screen. */
    public void destroy() {
        if (this.panelView == null) {
            return;
        }
        DialogHelper.unregisterReceiver(this.context, this.receiver);
        if (this.animator != null) {
            this.animator.cancel();
        }
        if (this.panelView.isAttachedToWindow()) {
            this.windowManager.removeView(this.panelView);
        }
        this.panelView = null;
    }
}
