/*
 * Owns a floating status overlay for OverlayService. show() inflates the overlay, attaches it to
 * the window manager, sets STARTED and starts a pulse whose updaters and end listener resize
 * backgroundView and finally report SUCCESS. setStatus() updates the text, icon and background,
 * notifies the CacheDelegate and broadcasts inside the app. The static engineActive flag is shared
 * by every controller and is set by STARTED; hide() reads it to choose between marking failure and
 * tearing the window down.
 */
package app.overlay4;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.CacheDelegate;

import app.collect.Dimens;

import app.databinding.CrosshairBinding;

import z.service.OverlayService;
import z.ui.TypeWriterTextView;
import z.ui.VerticalRollingTextView;

public final class OverlayController {

  /**
   * Static, so SUCCESS or FAILED on any controller clears it for all of them, and the end listener
   * reads it to decide whether to report SUCCESS.
   */
  public static boolean engineActive;

  public final CacheDelegate statusListener;

  public final OverlayService service;

  public final int backgroundColor;

  public ConstraintLayout rootLayout;

  public View backgroundView;

  /** The pulse that sizes backgroundView; hide() stops it with the window. */
  public AnimatorSet pulseAnimator;

  public ImageView iconView;

  public VerticalRollingTextView rollingText;

  public WindowManager windowManager;

  /**
   * Selects "Restarting.." rather than "Activating..." when STARTED is set.
   */
  public boolean restarting = false;

  public FrameLayout overlayFrame;

  public TypeWriterTextView statusText;

  public OverlayController(OverlayService service,
                           CacheDelegate statusListener,
                           int backgroundColor) {
    this.service = service;
    this.statusListener = statusListener;
    this.backgroundColor = backgroundColor;
    engineActive = true;
  }

  /**
   * Must run before setStatus, because it binds statusText, rollingText, iconView and
   * backgroundView, which setStatus dereferences.
   */
  public void show(boolean restarting) {
    this.restarting = restarting;
    Context context = service;

    LayoutInflater inflater = LayoutInflater.from(context);
    View overlay =
            inflater.inflate(2131558691, null, false);
    if (overlay == null) {
      throw new NullPointerException("rootView");
    }
    this.overlayFrame = (FrameLayout) overlay;

    LayoutInflater inflater2 = LayoutInflater.from(context);
    final View root = inflater2.inflate(2131558685, null, false);
    CrosshairBinding binding = CrosshairBinding.bind(root);

    rootLayout = (ConstraintLayout) binding.root;
    backgroundView = (View) binding.background;
    statusText = (TypeWriterTextView) binding.statusText;
    iconView = (ImageView) binding.icon;
    rollingText = (VerticalRollingTextView) binding.rollingText;

    backgroundView.setBackgroundColor(backgroundColor);

    // Add margin from top
    ViewGroup.MarginLayoutParams relativeLayoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    int topMargin = Dimens.getTopMargin(context);
    int indicatorMargin = 35;
    // The left margin is the same fixed 35 px that is later subtracted from the icon width for the
    // pulse size; the top margin comes from Dimens.
    relativeLayoutParams.setMargins(indicatorMargin, topMargin, 0, 0);
    rootLayout.setLayoutParams(relativeLayoutParams);

    View rootLayout = this.rootLayout;

    // Add new view to windowManager
    if (!rootLayout.isAttachedToWindow() &&
            windowManager == null) {
      overlayFrame.addView(rootLayout);

      try {
        Object service = context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager unwrapped = windowManager = (WindowManager) service;

        final FrameLayout unwrappedView = overlayFrame;
        int widthAndHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Not focusable and not touchable, so keys and touches pass to whatever lies beneath the
        // overlay.
        int touchableFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        final WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(widthAndHeight, widthAndHeight,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        touchableFlags, PixelFormat.TRANSLUCENT);

        // Top-left gravity with x and y of 0 pins the window to the corner, so the root's margins
        // alone place the indicator.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = 0;
        params.y = 0;

        unwrapped.addView(unwrappedView, params);

      } catch (WindowManager.BadTokenException exception) {
        try {
          // The failed add may have left the frame registered, so removal is attempted and any
          // error is ignored before the retry.
          windowManager.removeView(overlayFrame);
        } catch (Exception ex) {
        }
        // retry through the application context's window manager
        if (com.google.android.play.core.appupdate.b_2.canDrawOverlays(context)) {
          Context applicationContext = context.getApplicationContext();
          Object service = applicationContext.getSystemService(Context.WINDOW_SERVICE);
          WindowManager unwrapped = windowManager = (WindowManager) service;

          final FrameLayout unwrappedView = overlayFrame;

          int widthAndHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

          int touchableFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                  WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                  WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                  WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                  WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                  WindowManager.LayoutParams.FLAG_FULLSCREEN |
                  WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

          final WindowManager.LayoutParams params =
                  new WindowManager.LayoutParams(widthAndHeight, widthAndHeight,
                          WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                          touchableFlags, PixelFormat.TRANSLUCENT);

          params.gravity = Gravity.START | Gravity.TOP;
          params.x = 0;
          params.y = 0;

          unwrapped.addView(unwrappedView, params);
        } else {
          // Without overlay permission, the method reports FAILED and returns before the icon tint
          // and the pulse are set up.
          setStatus(OverlayStatus.FAILED);
          return;
        }
      }

    }

    int indicatorBackground = 2131099700;
    int iconBackgroundTint = context.getColor(indicatorBackground);
    iconView.setImageTintList(ColorStateList.valueOf(iconBackgroundTint));

    // STARTED is set before the pulse so that the end listener later finds engineActive true and
    // can report SUCCESS.
    setStatus(OverlayStatus.STARTED);
    int width1 = iconView.getLayoutParams().width;
    // The pulse size is the icon's layout width less 35; for example, an icon 100 px wide gives
    // 65. A WRAP_CONTENT or MATCH_PARENT width is negative and gives a negative size.
    int maxIconSize28 = width1 - indicatorMargin;
    int[] values = {0, maxIconSize28};
    int[] values2 = {maxIconSize28, 0};

    // The first animator counts from 0 up to the size and the second counts back down to 0, each
    // over one second, so one pass takes two seconds.
    ValueAnimator shrinkAnimator = ValueAnimator.ofInt(values);
    shrinkAnimator.setDuration(1000);
    ValueAnimator growAnimatorRTL = ValueAnimator.ofInt(values2);
    growAnimatorRTL.setDuration(1000);

    AnimatorSet animatorSet = new AnimatorSet();
    this.pulseAnimator = animatorSet;

    ValueAnimator.AnimatorUpdateListener shrinkListener = new OverlayAnimationUpdater(this, 0);

    shrinkAnimator.addUpdateListener(shrinkListener);

    ValueAnimator.AnimatorUpdateListener growListener = new OverlayAnimationUpdater(this, 1);

    growAnimatorRTL.addUpdateListener(growListener);

    // Start the animation sequence
    animatorSet.playSequentially(shrinkAnimator, growAnimatorRTL);

    // Add listener to stop animations and post delayed task when the sequence is finished
    Animator.AnimatorListener animationEndListener = new OverlayAnimationEndListener(this, animatorSet, maxIconSize28);
    // The end listener receives the same set, so it can restart it, and the size to leave the
    // background at, which is 65 in the trace above.
    animatorSet.addListener(animationEndListener);

    animatorSet.start();
  }

  /**
   * Does nothing until show() has bound the views and obtained a window manager; while
   * engineActive is set, it only marks failure and leaves the window up.
   */
  public void hide() {
    View rootLayout = this.rootLayout;
    if (rootLayout == null ||
            windowManager == null) return;

    try {
      if (engineActive) {
        setStatus(OverlayStatus.FAILED);
      } else {
        // Only remove the view if it is attached to window manager
        if (rootLayout.isAttachedToWindow()) {
          overlayFrame.removeView(rootLayout);
          windowManager.removeView(overlayFrame);
          // Another controller's end may have cleared the shared flag while this pulse still
          // runs; its listeners would then size a view that is gone.
          pulseAnimator.removeAllListeners();
          // Cancelling delivers onAnimationEnd to listeners, which is why they are removed first.
          pulseAnimator.cancel();

          // After these fields are cleared, setStatus cases that touch views need another show()
          // first.
          statusText = null;
          backgroundView = null;
          iconView = null;
          overlayFrame = null;
          this.rootLayout = null;
        }
        // broadcast the stopped status once removed
        setStatus(OverlayStatus.STOPPED);
      }
    }
    catch (IllegalArgumentException exception) {
    }
  }

  /**
   * STARTED, FAILED and SUCCESS notify the CacheDelegate and broadcast, while STOPPED only
   * broadcasts. FAILED and SUCCESS also stop the rolling text and clear engineActive.
   */
  public void setStatus(OverlayStatus status) {
    CacheDelegate statusListener = this.statusListener;
    switch (status) {
      case STARTED: {
        statusListener.handleServiceState(OverlayStatus.STARTED);
        broadcastStatus(OverlayStatus.STARTED);

        String writerText = restarting ?
                "Restarting..." : "Activating...";
        this.statusText.setWriterText(writerText);

        String[] newStatusList = {
                "Starting Engine",
                "Setting Crosshair",
                "Applying Settings",
                "Activating Panel"
        };
        VerticalRollingTextView rollingText = this.rollingText;

        rollingText.setTexts(newStatusList);
        // The flag is set here as well as in the constructor, so a show() after SUCCESS or FAILED
        // sets it again.
        engineActive = true;
        return;
      }

      case FAILED: {
        TypeWriterTextView statusText = this.statusText;
        statusText.setWriterText("Game Engine Failed");

        ImageView iconView = this.iconView;
        iconView.setImageResource(2131231438);
        backgroundView.setBackgroundResource(2131230877);
        VerticalRollingTextView rolling = this.rollingText;
        // Removing rollTask from the view's handler stops the status texts from rolling on; a null
        // handler is skipped.
        Handler handler = rolling.handler;
        if (handler != null) {
          handler.removeCallbacks(rolling.rollTask);
        }
        engineActive = false;
        statusListener.handleServiceState(OverlayStatus.FAILED);
        broadcastStatus(OverlayStatus.FAILED);
        return;
      }

      case SUCCESS: {
        TypeWriterTextView statusText = this.statusText;
        statusText.setWriterText("Game Engine ON");
        ImageView iconView = this.iconView;
        iconView.setImageResource(2131231441);
        backgroundView.setBackgroundResource(2131230878);
        // Applied after the resource, so the configured color is what the background finally
        // shows.
        backgroundView.setBackgroundColor(backgroundColor);
        VerticalRollingTextView rolling = this.rollingText;
        Handler handler = rolling.handler;
        if (handler != null) {
          handler.removeCallbacks(rolling.rollTask);

        }
        engineActive = false;
        statusListener.handleServiceState(OverlayStatus.SUCCESS);
        broadcastStatus(OverlayStatus.SUCCESS);
        return;
      }
      case STOPPED:
        // STOPPED touches no views, which matters because hide() nulls them just before sending
        // it.
        broadcastStatus(OverlayStatus.STOPPED);
    }
  }

  public void broadcastStatus(OverlayStatus status) {
    // The enum travels as a Serializable extra, and setPackage limits delivery to receivers in
    // this app's package.
    Intent intent = new Intent("actionGameEngineStatus");
    intent.putExtra("gamingEngineStatus", status);
    Context context = service;
    String packageName =
            context.getPackageName();

    intent.setPackage(packageName);
    context.sendBroadcast(intent);
  }
}
