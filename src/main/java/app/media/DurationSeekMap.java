/*
 * Wraps a seek map through ForwardingSeekMap and overrides only getDurationUs. It reads the
 * period's durationUs on every call, so later changes to the duration show through without
 * building a new map.
 */
package app.media;

import extractor.ForwardingSeekMap;
import extractor.SeekMap;

/** Seek map that reports the period's current duration. */
public final class DurationSeekMap extends ForwardingSeekMap {
    public final ProgressiveMediaPeriod period;

    public DurationSeekMap(ProgressiveMediaPeriod mediaPeriod, SeekMap seekMap) {
        super(seekMap);
        this.period = mediaPeriod;
    }

    @Override
    public final long getDurationUs() {
        return this.period.durationUs;
    }
}
