/*
 * Shows an audio-level window and feeds it from the captured audio. attach builds the window, adds
 * it and registers for the hide/show broadcasts. onAudioData turns each sample block into sixteen
 * peak levels and posts them to the main thread for BarsView to draw. detach, also reached through
 * stop and onError, removes the window and the receiver. Until attach runs, and after detach,
 * barsView is null and audio blocks are dropped.
 */
package recorder;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.GameModeSettings;
import app.audiocapture.ActionReceiver;
import app.audiocapture.AudioDataListener;
import app.capture.DragTouchListener;
import dialogs.DialogHelper;

/**
 * The sound visualiser window (kind 0): bars that follow the loudness of the captured game audio,
 * drawn in "soundVizColor" (white by default); style 1 draws them mirrored around the middle.
 * With "enablePanelSoundViz" the window is docked across the top ("soundVizDockedPosition" 0) or
 * bottom (1) of the screen; otherwise it floats where it was last dragged ("panelSoundViz_x/y").
 * It hides and shows with the other overlays (actionHideOverlay/actionShowOverlay).
 */
public final class ScreenRecorder implements AudioDataListener {
    /**
     * onAudioData splits each block into this many chunks, and BarsView divides its width by it.
     */
    private static final int BARS = 16;

    public final int kind;
    public Object windowManager;
    public Object layoutParams;
    public Object overlayView;
    public Object container;
    public Object settings;
    public ActionReceiver receiver;
    private BarsView barsView;
    /**
     * Audio callbacks post their view work here, so views are only touched on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScreenRecorder(int kind) {
        this.kind = kind;
    }

    public void attach(Context context, WindowManager manager) {
        GameModeSettings prefs = GameModeSettings.getInstance();
        this.settings = prefs;
        // A WindowManager passed in wins; otherwise the context's window service is used.
        this.windowManager = manager != null ? manager : context.getSystemService(Context.WINDOW_SERVICE);
        float density = context.getResources().getDisplayMetrics().density;
        boolean docked = prefs.prefs.getBoolean("enablePanelSoundViz", false);

        LinearLayout root = new LinearLayout(context);
        FrameLayout frame = new FrameLayout(context);
        barsView = new BarsView(context, prefs.prefs.getInt("soundVizColor", -1), prefs.prefs.getInt("soundVizStyle", 0));
        frame.addView(barsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bars are 48 dp tall, and a floating window is 160 dp wide; at density 2 that is 96 px by
        // 320 px.
        int height = (int) (48 * density);
        root.addView(frame, new LinearLayout.LayoutParams(docked ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (160 * density), height));

        // A docked window cannot be dragged, so it also lets touches pass through to the screen
        // below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                docked ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 2038,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | (docked ? WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE : 0), -3);
        if (docked) {
            // Default 1 docks at the bottom; only 0 docks at the top.
            params.gravity = prefs.prefs.getInt("soundVizDockedPosition", 1) == 0 ? Gravity.TOP : Gravity.BOTTOM;
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = prefs.prefs.getInt("panelSoundViz_x", 0);
            // Default y is 100 dp down, which is 300 px at density 3.
            params.y = prefs.prefs.getInt("panelSoundViz_y", (int) (100 * density));
            // Only the floating window gets a drag listener.
            root.setOnTouchListener(new DragTouchListener(this, 3));
        }
        this.overlayView = root;
        this.container = frame;
        this.layoutParams = params;
        ((WindowManager) windowManager).addView(root, params);

        // Kept in a field so detach can unregister it.
        receiver = new ActionReceiver(this, 12);
        IntentFilter filter = new IntentFilter();
        filter.addAction("actionHideOverlay");
        filter.addAction("actionShowOverlay");
        DialogHelper.registerReceiver(context, receiver, filter);
    }

    /**
     * Removes the window and stops listening for hide and show.
     */
    public void detach() {
        View root = (View) overlayView;
        if (root != null) {
            // removeView is only called while the window is still attached.
            if (root.isAttachedToWindow()) {
                ((WindowManager) windowManager).removeView(root);
            }
            if (receiver != null) {
                // The root was built with attach's context, so the receiver is unregistered with
                // that same context.
                DialogHelper.unregisterReceiver(root.getContext(), receiver);
                receiver = null;
            }
        }
        overlayView = null;
        container = null;
        // With barsView null, later onAudioData calls return at once; a second detach only clears
        // the fields again.
        barsView = null;
    }

    public void stop() {
        detach();
    }

    @Override
    public void onAudioData(short[] data) {
        // Held in a local so the posted runnable draws on this view even if detach clears the
        // field first.
        final BarsView view = barsView;
        if (view == null || data == null || data.length == 0) {
            return;
        }
        // A fresh array for each block, so the view never draws a half-filled one.
        final float[] levels = new float[BARS];
        // With 1024 samples each chunk is 64. With 1000 samples chunk is 62, and the last 8
        // samples are skipped. With 10 samples chunk is 1, so bars 10 to 15 read no samples and
        // stay 0.
        int chunk = Math.max(1, data.length / BARS);
        for (int bar = 0; bar < BARS; bar++) {
            int peak = 0;
            for (int i = bar * chunk; i < Math.min(data.length, (bar + 1) * chunk); i++) {
                // Widened to int first, so -32768 gives 32768; dividing by 32768 keeps each level
                // between 0 and 1.
                peak = Math.max(peak, Math.abs((int) data[i]));
            }
            levels[bar] = peak / 32768f;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.setLevels(levels);
            }
        });
    }

    @Override
    public void onError() {
        // On a capture error the window is taken down on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                detach();
            }
        });
    }

    /**
     * The bars themselves.
     */
    private static final class BarsView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int style;
        private float[] levels = new float[BARS];

        BarsView(Context context, int color, int style) {
            super(context);
            this.style = style;
            paint.setColor(color);
        }

        void setLevels(float[] levels) {
            this.levels = levels;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Each bar gets an equal slot with 15% margin on each side: 320 px wide gives 20 px
            // slots and 14 px bars.
            float width = getWidth() / (float) BARS;
            float height = getHeight();
            for (int i = 0; i < levels.length; i++) {
                // At least 2 px, so silence still shows a line.
                float barHeight = Math.max(2f, levels[i] * height);
                float left = i * width + width * 0.15f;
                float right = (i + 1) * width - width * 0.15f;
                // Style 1 centres each bar vertically; any other style grows it up from the bottom
                // edge.
                if (style == 1) {
                    canvas.drawRect(left, (height - barHeight) / 2f, right, (height + barHeight) / 2f, paint);
                } else {
                    canvas.drawRect(left, height - barHeight, right, height, paint);
                }
            }
        }
    }
}
