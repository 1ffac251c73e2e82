package app.ui.indicatorSeekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.events.ProgressEvent;
import views.ViewFinder;

/**
 * Seek bar of the game panel and the crosshair editors. Moves are reported to one listener as a
 * ProgressEvent; progress may also be set from a float (rounded to the nearest step).
 */
public class IndicatorSeekBar extends SeekBar {
    private ViewFinder seekListener;

    public IndicatorSeekBar(Context context) {
        super(context);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekListener != null) {
                    seekListener.onProgressChanged(new ProgressEvent(IndicatorSeekBar.this, progress, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnSeekChangeListener(ViewFinder listener) {
        this.seekListener = listener;
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
