/*
 * Holds the views and flags of a clock overlay and keeps them updated. refresh writes the current
 * time with seconds into timeView using a 24- or 12-hour pattern chosen by use24Hour, shows or
 * hides amPmView to match, then queues a DispatchTask built with this overlay one second later on
 * the main-thread handler. showStatus sets the status icon and text only when statusText exists
 * and battery status display is on. The constructor sets only context and settings, so timeView
 * and amPmView must be assigned before refresh is called.
 */
package app.ui.overlay;

import app.audiocapture.ActionReceiver;

import app.compat.DispatchTask;

import app.GameModeSettings;
import z.ui.FSLyt;

import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

/**
 * Overlay showing the current time and a status line.
 */
public final class ClockOverlay {
    public final GameModeSettings settings;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread calls
     * refresh.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    public WindowManager windowManager;
    public View dimView;
    public LinearLayout clockLayout;
    public TextView timeView;
    public TextView amPmView;
    public ImageView iconView;

    public boolean isShowing = false;
    public boolean use24Hour = false;
    public boolean touchEnabled = false;
    public GestureDetector gestureDetector;

    public ActionReceiver receiver;

    public FSLyt root;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView extraText;

    public ImageView unlockIcon;
    public TextView missedCallsText;
    public int missedCalls = 0;
    public boolean showTime = false;
    public boolean showBrightness = false;
    public boolean showMissedCalls = false;
    public boolean dragging = false;
    public int dragStartY = 0;

    public boolean showBatteryStatus = false;

    public ClockOverlay(Context context) {
        this.context = context;
        this.settings = GameModeSettings.getInstance();
    }

    public final void refresh() {
        // The formatter is rebuilt on each call, so a change to use24Hour or the default locale
        // shows on the next call; e.g. 14:05:09 prints as 14:05:09 in 24-hour mode and 02:05:09 in
        // 12-hour mode.
        DateFormat timeFormat = new SimpleDateFormat(use24Hour ? "HH:mm:ss" : "hh:mm:ss", Locale.getDefault());
        Date now = new Date();
        String timeText = timeFormat.format(now);
        timeView.setText(timeText);

        // In 12-hour mode the marker comes from pattern "a" in the default locale; in 24-hour mode
        // it is set to GONE so it takes no layout space.
        if (!use24Hour) {
            SimpleDateFormat amPmFormat = new SimpleDateFormat("a", Locale.getDefault());
            String amPmText = amPmFormat.format(now);
            amPmView.setText(amPmText);
            amPmView.setVisibility(View.VISIBLE);
        } else {
            amPmView.setVisibility(View.GONE);
        }

        // Nothing here removes earlier posts, so each call adds one more pending task on the main
        // thread.
        handler.postDelayed(new DispatchTask(this, 14), 1000);
    }

    public final void showStatus(int iconRes, String message) {
        // Returns quietly when statusText is unset or battery status display is off, so callers
        // need no checks of their own.
        if (statusText == null || !showBatteryStatus) return;

        statusIcon.setImageResource(iconRes);
        statusText.setText(message);
    }
}
