/*
 * Contract that DefaultTimeline implements: add time ranges, query them by a time value, trim
 * older ones and clear all.
 */
package media;

import com.google.common.collect.ImmutableList;

import decoding.TimeRange;

public interface TimelineIndex {
    long getNextEnd(long timeUs);

    void clear();

    boolean add(TimeRange timeRange, long timeUs);

    ImmutableList getOverlapping(long timeUs);

    long getLatestEnd(long timeUs);

    void trimBefore(long timeUs);
}
