package H6;

import android.database.DataSetObserver;

import ma.IndicatorView;

/**
 * Keeps an IndicatorView's dots in step with its pager's adapter (kind 4).
 */
public final class IndicatorObserver extends DataSetObserver {
    public final IndicatorView indicator;
    public final int kind;

    public IndicatorObserver(IndicatorView indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        indicator.refresh();
    }

    @Override
    public void onInvalidated() {
        indicator.refresh();
    }
}
