/*
 * Keeps TimeRange entries sorted by start time and answers questions about a given time: which
 * ranges cover it, the nearest boundary after it and the latest boundary at or before it. It can
 * also drop ranges that ended before it. Ranges are half-open, covering start up to but not
 * including end. getNextEnd, getOverlapping, getLatestEnd and trimBefore all stop scanning at the
 * first range that starts after the given time.
 */
package media;

import app.media.KeyExtractor;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import decoding.TimeRange;

import util.Assertions;

import java.util.ArrayList;

public final class DefaultTimeline implements TimelineIndex {
    public static final Ordering ORDERING;
    public final ArrayList ranges = new ArrayList();

    static {
        // Orders covering ranges by the key from KeyExtractor(3) ascending, breaking ties by the
        // key from KeyExtractor(4) descending.
        ORDERING = Ordering.natural().onResultOf(new KeyExtractor(3))
                .compound(Ordering.natural().reverse().onResultOf(new KeyExtractor(4)));
    }

    /**
     * Returns the nearest boundary after timeUs: the smallest end among covering ranges, or the
     * start of the first later range if that is smaller. Example: over [0,10), [5,20), [30,40),
     * timeUs 7 gives min(10, 20, 30) = 10; timeUs 25 gives 30; timeUs 45 gives Long.MIN_VALUE.
     */
    @Override
    public final long getNextEnd(long timeUs) {
        // -9223372036854775807 marks that no boundary has been found yet.
        long nextUs = -9223372036854775807L;
        int i = 0;
        while (true) {
            ArrayList ranges = this.ranges;
            if (i >= ranges.size()) {
                return nextUs == -9223372036854775807L ? Long.MIN_VALUE : nextUs;
            }
            long startUs = ((TimeRange) ranges.get(i)).startUs;
            long endUs = ((TimeRange) ranges.get(i)).endUs;
            if (timeUs >= startUs) {
                if (timeUs < endUs) {
                    if (nextUs == -9223372036854775807L) {
                        nextUs = endUs;
                    } else {
                        nextUs = Math.min(nextUs, endUs);
                    }
                }
                i++;
            } else {
                if (nextUs == -9223372036854775807L) {
                    nextUs = startUs;
                } else {
                    nextUs = Math.min(nextUs, startUs);
                }
                return nextUs == -9223372036854775807L ? Long.MIN_VALUE : nextUs;
            }
        }
    }

    @Override
    public final void clear() {
        this.ranges.clear();
    }

    /**
     * Inserts after the last range whose start is at or below the new start, so equal starts keep
     * insertion order. The backward scan keeps in-order appends cheap. Returns whether timeUs lies
     * in the new range. The checks reject the unset sentinel for start and duration.
     */
    @Override
    public final boolean add(TimeRange timeRange, long timeUs) {
        long startUs = timeRange.startUs;
        Assertions.checkArgument(startUs != -9223372036854775807L);
        Assertions.checkArgument(timeRange.durationUs != -9223372036854775807L);
        boolean isActive = startUs <= timeUs && timeUs < timeRange.endUs;
        ArrayList ranges = this.ranges;
        int index = ranges.size() - 1;
        while (true) {
            if (index < 0) {
                ranges.add(0, timeRange);
                break;
            }
            if (startUs >= ((TimeRange) ranges.get(index)).startUs) {
                ranges.add(index + 1, timeRange);
                break;
            }
            index--;
        }
        return isActive;
    }

    @Override
    public final ImmutableList getOverlapping(long timeUs) {
        ArrayList ranges = this.ranges;
        // Empty when no range starts at or before timeUs.
        if (ranges.isEmpty() || timeUs < ((TimeRange) ranges.get(0)).startUs) {
            return ImmutableList.of();
        }
        ArrayList overlapping = new ArrayList();
        for (int i = 0; i < ranges.size(); i++) {
            TimeRange timeRange = (TimeRange) ranges.get(i);
            if (timeUs >= timeRange.startUs && timeUs < timeRange.endUs) {
                overlapping.add(timeRange);
            }
            if (timeUs < timeRange.startUs) {
                break;
            }
        }
        // Covering ranges are sorted by ORDERING, and their items are concatenated in that order.
        ImmutableList sorted = ImmutableList.sortedCopyOf(ORDERING, overlapping);
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < sorted.size(); i2++) {
            builder.addAll(((TimeRange) sorted.get(i2)).items);
        }
        return builder.build();
    }

    /**
     * Returns the latest boundary at or before timeUs: ends already passed and starts of ranges
     * still covering it. Example: over [0,10), [5,20), [30,40), timeUs 25 gives 20 and timeUs 7
     * gives 5.
     */
    @Override
    public final long getLatestEnd(long timeUs) {
        ArrayList ranges = this.ranges;
        if (ranges.isEmpty() || timeUs < ((TimeRange) ranges.get(0)).startUs) {
            // The sentinel is returned when no range starts at or before timeUs.
            return -9223372036854775807L;
        }
        long latestUs = ((TimeRange) ranges.get(0)).startUs;
        for (int i = 0; i < ranges.size(); i++) {
            long startUs = ((TimeRange) ranges.get(i)).startUs;
            long endUs = ((TimeRange) ranges.get(i)).endUs;
            if (endUs <= timeUs) {
                latestUs = Math.max(latestUs, endUs);
            } else {
                if (startUs > timeUs) {
                    return latestUs;
                }
                latestUs = Math.max(latestUs, startUs);
            }
        }
        return latestUs;
    }

    /**
     * Removes only ranges that both start and end strictly before timeUs, so a range ending
     * exactly at timeUs stays. Example: timeUs 25 over [0,10), [5,20), [30,40) removes the first
     * two and stops at the third.
     */
    @Override
    public final void trimBefore(long timeUs) {
        ArrayList ranges = this.ranges;
        for (int i = 0; i < ranges.size(); i++) {
            long startUs = ((TimeRange) ranges.get(i)).startUs;
            if (timeUs <= startUs || timeUs <= ((TimeRange) ranges.get(i)).endUs) {
                if (timeUs < startUs) {
                    return;
                }
            } else {
                ranges.remove(i);
                // Steps back so the range shifted into slot i is checked next.
                i--;
            }
        }
    }
}
