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
     * updateTime.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    public WindowManager windowManager;
    public View rootView;
    public LinearLayout container;
    public TextView timeView;
    public TextView amPmView;
    public ImageView iconView;

    public boolean overlayShown = false;
    public boolean use24Hour = false;
    public boolean touchEnabled = false;
    public GestureDetector gestureDetector;

    public ActionReceiver actionReceiver;

    public FSLyt layout;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView extraText;

    public boolean dragging = false;
    public int dragStartY = 0;

    public boolean statusVisible = false;

    public ClockOverlay(Context context) {
        this.context = context;
        this.settings = GameModeSettings.getInstance();
    }

    public final void updateTime() {
        // Built on each call with the default locale; hh gives 12-hour 01 to 12, so 13:05:09 shows
        // 01:05:09.
        DateFormat timeFormat = new SimpleDateFormat(use24Hour ? "HH:mm:ss" : "hh:mm:ss", Locale.getDefault());
        Date now = new Date();
        String timeText = timeFormat.format(now);
        timeView.setText(timeText);

        if (!use24Hour) {
            // Reuses now, so the time and the marker come from the same instant.
            SimpleDateFormat amPmFormat = new SimpleDateFormat("a", Locale.getDefault());
            String amPmText = amPmFormat.format(now);
            amPmView.setText(amPmText);
        } else {
            amPmView.setVisibility(View.GONE);
        }

        // Each call queues one more task; nothing here removes earlier ones.
        handler.postDelayed(new DispatchTask(this, 14), 1000);
    }

    public final void showStatus(int iconRes, String message) {
        // Dropped, not stored, while the status views are absent or hidden.
        if (statusText == null || !statusVisible) return;

        statusIcon.setImageResource(iconRes);
        statusText.setText(message);
    }
}
