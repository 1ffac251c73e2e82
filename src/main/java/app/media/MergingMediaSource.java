/*
 * Combines several child sources that have the same period layout into one source. It prepares
 * every child, stores each reported timeline, and publishes the first child's timeline once all of
 * them have reported. A child that reports a different period count sets an IllegalMergeException,
 * which maybeThrowSourceInfoRefreshError throws. createPeriod builds one child period per source
 * for the same period index, shifts the start by that source's entry in periodTimeOffsetsUs, and
 * wraps them in a MergingMediaPeriod. releasePeriod hands each child period back to its source.
 * releaseSourceInternal resets the collected state so the source can be prepared again.
 */
package app.media;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;

import common.ClippingConfiguration;
import common.LiveConfiguration;
import common.LiveConfigurationBuilder;
import common.MediaItem;
import common.MediaMetadata;
import common.RequestMetadata;
import common.Timeline;
import datasource.TransferListener;
import extractor.PositionHolder;
import loading.LoaderFactory;
import upstream.Allocator;
import util.Util;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/** Plays several media sources side by side and merges their periods. */
public final class MergingMediaSource extends BaseMediaSource {
    /**
     * Returned by getMediaItem when there are no child sources.
     */
    public static final MediaItem PLACEHOLDER_MEDIA_ITEM;
    public final MediaSource[] mediaSources;
    public final LoaderFactory loaderFactory;
    /**
     * Children whose timeline has not arrived yet. The merged timeline is published only once this
     * list is empty.
     */
    public final ArrayList pendingTimelineSources;
    /**
     * Indexed like mediaSources. It is filled from the Integer id given to each child in
     * prepareSourceInternal.
     */
    public final Timeline[] timelines;
    public final ListMultimap clippedMediaPeriods;
    /**
     * -1 until the first timeline arrives. Every later timeline must match this count.
     */
    public int periodCount;
    /**
     * Indexed [period][source]. It is allocated zero-filled when the first timeline arrives, and
     * nothing here writes other values.
     */
    public long[][] periodTimeOffsetsUs;
    public IllegalMergeException mergeError;

    static {
        PositionHolder clippingSettings = new PositionHolder();
        ImmutableMap.of();
        ImmutableList.of();
        Collections.emptyList();
        ImmutableList.of();
        LiveConfigurationBuilder liveConfigurationBuilder = new LiveConfigurationBuilder();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        PLACEHOLDER_MEDIA_ITEM = new MediaItem("MergingMediaSource", new ClippingConfiguration(clippingSettings), null, new LiveConfiguration(liveConfigurationBuilder), MediaMetadata.EMPTY, requestMetadata);
    }

    public MergingMediaSource(MediaSource... mediaSourceArr) {
        LoaderFactory factory = new LoaderFactory(1);
        this.mediaSources = mediaSourceArr;
        this.loaderFactory = factory;
        this.pendingTimelineSources = new ArrayList(Arrays.asList(mediaSourceArr));
        this.periodCount = -1;
        this.timelines = new Timeline[mediaSourceArr.length];
        this.periodTimeOffsetsUs = new long[0][];
        new HashMap<>();
        this.clippedMediaPeriods = MultimapBuilder.hashKeys().arrayListValues().build();
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        MediaSource[] mediaSourceArr = this.mediaSources;
        int length = mediaSourceArr.length;
        MediaPeriod[] mediaPeriodArr = new MediaPeriod[length];

        int periodIndex = this.timelines[0].getIndexOfPeriod(mediaPeriodId.periodUid);
        for (int i = 0; i < length; i++) {
            MediaPeriodId childMediaPeriodId = mediaPeriodId.copyWithPeriodUid(this.timelines[i].getUidOfPeriod(periodIndex));
            // Each child starts at the requested time minus its own offset. With a zero offset,
            // 5,000,000 µs stays 5,000,000 µs.
            mediaPeriodArr[i] = mediaSourceArr[i].createPeriod(childMediaPeriodId, allocator, startPositionUs - this.periodTimeOffsetsUs[periodIndex][i]);
        }
        return new MergingMediaPeriod(this.loaderFactory, this.periodTimeOffsetsUs[periodIndex], mediaPeriodArr);
    }

    @Override
    public final MediaItem getMediaItem() {
        MediaSource[] mediaSourceArr = this.mediaSources;
        return mediaSourceArr.length > 0 ? mediaSourceArr[0].getMediaItem() : PLACEHOLDER_MEDIA_ITEM;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() throws IOException {
        IllegalMergeException illegalMergeException = this.mergeError;
        if (illegalMergeException != null) {
            throw illegalMergeException;
        }
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        // Child periods sit in the same order as mediaSources, so index i goes back to the source
        // that created it.
        MergingMediaPeriod mergingMediaPeriod = (MergingMediaPeriod) mediaPeriod;
        int i = 0;
        while (true) {
            MediaSource[] mediaSourceArr = this.mediaSources;
            if (i < mediaSourceArr.length) {
                MediaSource mediaSource = mediaSourceArr[i];
                MediaPeriod childMediaPeriod = mergingMediaPeriod.periods[i];
                // A ForwardingMediaPeriod is unwrapped, so the child source receives the period it
                // created itself.
                if (childMediaPeriod instanceof ForwardingMediaPeriod) {
                    childMediaPeriod = ((ForwardingMediaPeriod) childMediaPeriod).mediaPeriod;
                }
                mediaSource.releasePeriod(childMediaPeriod);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void updateMediaItem(MediaItem mediaItem) {
        // Only the first child gets the new item. It is also the only one whose item getMediaItem
        // reports.
        this.mediaSources[0].updateMediaItem(mediaItem);
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        this.handler = Util.createHandlerForCurrentLooper(null);
        for (int i = 0; i < this.mediaSources.length; i++) {
            // Each child's id is its array index as an Integer. onChildSourceInfoRefreshed uses it
            // to store the timeline in the right slot.
            prepareChildSource(Integer.valueOf(i), this.mediaSources[i]);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        // Clears the timelines, count and error, and refills the pending list with every child. A
        // later prepare then waits for all children again.
        Arrays.fill(this.timelines, (Object) null);
        this.periodCount = -1;
        this.mergeError = null;
        ArrayList arrayList = this.pendingTimelineSources;
        arrayList.clear();
        Collections.addAll(arrayList, this.mediaSources);
    }

    @Override
    public final MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object obj, MediaPeriodId mediaPeriodId) {
        // Only child 0's period ids pass through unchanged. Ids from the other children map to
        // null.
        if (((Integer) obj).intValue() != 0) {
            return null;
        }
        return mediaPeriodId;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Object obj, MediaSource mediaSource, Timeline timeline) {
        // After a mismatch, all further child refreshes are ignored, so no timeline is published.
        if (this.mergeError != null) {
            return;
        }
        // All merged sources must expose the same number of periods.
        if (this.periodCount == -1) {
            this.periodCount = timeline.getPeriodCount();
        } else if (timeline.getPeriodCount() != this.periodCount) {
            this.mergeError = new IllegalMergeException();
            return;
        }
        if (this.periodTimeOffsetsUs.length == 0) {
            // Sized once from the first period count. For example, 2 periods and 3 sources give a
            // 2×3 array of zeros.
            this.periodTimeOffsetsUs = (long[][]) Array.newInstance(long.class, this.periodCount, this.timelines.length);
        }
        this.pendingTimelineSources.remove(mediaSource);
        this.timelines[((Integer) obj).intValue()] = timeline;
        if (this.pendingTimelineSources.isEmpty()) {
            // The first child's timeline stands for the whole merge, and only after every child
            // has reported.
            refreshSourceInfo(this.timelines[0]);
        }
    }
}
