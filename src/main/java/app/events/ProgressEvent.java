package app.events;

import app.ui.indicatorSeekbar.IndicatorSeekBar;

/**
 * One move of an IndicatorSeekBar: the bar, its progress as a whole number and as a float, and
 * whether the user's finger moved it.
 */
public final class ProgressEvent {
    public final IndicatorSeekBar view;
    public final int progress;
    public final float value;
    public final boolean fromUser;

    public ProgressEvent(IndicatorSeekBar view, int progress, float value, boolean fromUser) {
        this.view = view;
        this.progress = progress;
        this.value = value;
        this.fromUser = fromUser;
    }
}
