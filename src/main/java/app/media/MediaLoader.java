/*
 * Loads one media stream into a ProgressiveMediaPeriod. Each pass of load opens the data source at
 * the saved byte position and stores the response's Icy headers on the period. When those headers
 * give a metadata interval, it reads through an IcyDataSource instead. It then sets up the
 * extractor and calls read until the result is non-zero or the load is cancelled. Reading blocks
 * while loadCondition is closed: after each continueLoadingCheckIntervalBytes, the loader closes
 * it and posts a continue-loading request to the period's handler. A read result of 1 starts
 * another pass from the position the extractor put into positionHolder.
 */
package app.media;

import android.net.Uri;

import androidx.media3.extractor.metadata.icy.IcyHeaders;

import datasource.DataSource;
import datasource.DataSpec;
import datasource.StatsDataSource;
import extractor.ConditionVariable;
import extractor.Extractor;
import extractor.PositionHolder;
import extractor.TrackOutput;
import mp3.Mp3Extractor;
import util.Assertions;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

/** Opens the media URI and feeds its data through the period's extractor. */
public final class MediaLoader {
    /**
     * Volatile because it can be set from another thread. It is checked after each open and before
     * every read, so a cancel stops the load at the next of those points.
     */
    public volatile boolean loadCanceled;
    /**
     * Passed to extractor.seek on the first pass, together with the starting byte position.
     */
    public long seekTimeUs;
    public TrackOutput icyTrackOutput;
    public boolean seenIcyMetadata;
    public final ProgressiveMediaPeriod period;
    public final Uri uri;
    public final StatsDataSource dataSource;
    public final ExtractorHolder extractorHolder;
    /**
     * The period that receives the extractor's output through extractorHolder.init.
     */
    public final ProgressiveMediaPeriod extractorOutput;
    public final ConditionVariable loadCondition;
    public final PositionHolder positionHolder;
    /**
     * Starts true so the first pass seeks the extractor. It is cleared after that seek, so later
     * passes do not seek again.
     */
    public boolean pendingExtractorSeek;
    /**
     * Taken from a shared counter at construction, so each loader has its own id.
     */
    public final long loadTaskId;
    public DataSpec dataSpec;

    public MediaLoader(ProgressiveMediaPeriod mediaPeriod, Uri uri, DataSource source, ExtractorHolder holder, ProgressiveMediaPeriod output, ConditionVariable condition) {
        this.period = mediaPeriod;
        this.uri = uri;
        this.dataSource = new StatsDataSource(source);
        this.extractorHolder = holder;
        this.extractorOutput = output;
        this.loadCondition = condition;
        this.positionHolder = new PositionHolder(0);
        this.pendingExtractorSeek = true;
        this.loadTaskId = LoadEventInfo.nextLoadTaskId.getAndIncrement();
        // Builds an initial spec from byte 0. load replaces it on every pass.
        this.dataSpec = buildDataSpec(0L);
    }

    /**
     * Builds a spec from the given byte offset with the ICY metadata headers attached. The length
     * argument is -1L. It throws if uri is null.
     */
    public final DataSpec buildDataSpec(long position) {
        Collections.emptyMap();
        Map headers = ProgressiveMediaPeriod.ICY_METADATA_HEADERS;
        Uri dataUri = this.uri;
        Assertions.checkNotNull(dataUri, "The uri must be set.");
        return new DataSpec(dataUri, 1, null, headers, position, -1L, 6);
    }

    public final void load() throws IOException {
        int result = 0;
        while (result == 0 && !this.loadCanceled) {
            try {
                long position = this.positionHolder.position;
                // Rebuilt from positionHolder on every pass, so a restart after result 1 resumes
                // at the byte the extractor asked for.
                DataSpec spec = this.dataSpec = buildDataSpec(position);
                long length = this.dataSource.open(spec);
                if (this.loadCanceled) {
                    break;
                }
                // A known length is turned into an absolute end offset: position 1000 with length
                // 5000 gives 6000. TaskRunnable 0 then marks the period's length as known.
                if (length != -1L) {
                    length += position;
                    ProgressiveMediaPeriod mediaPeriod = this.period;
                    mediaPeriod.handler.post(new TaskRunnable(mediaPeriod, 0));
                }
                this.period.icyHeaders = IcyHeaders.a(this.dataSource.dataSource.getResponseHeaders());
                DataSource extractorDataSource = this.dataSource;
                IcyHeaders icyHeaders = this.period.icyHeaders;
                int metadataInterval;
                // A metadata interval of -1 means no inline Icy metadata. Otherwise the stream is
                // read through IcyDataSource, and a separate track is set up with the Icy format.
                if (icyHeaders != null && (metadataInterval = icyHeaders.g) != -1) {
                    extractorDataSource = new IcyDataSource(this.dataSource, metadataInterval, this);
                    TrackOutput trackOutput = this.icyTrackOutput = this.period.prepareTrackOutput(new TrackId(0, true));
                    trackOutput.format(ProgressiveMediaPeriod.ICY_FORMAT);
                }
                this.extractorHolder.init(extractorDataSource, this.uri, this.dataSource.dataSource.getResponseHeaders(), position, length, this.extractorOutput);
                // With Icy headers present, seeking is turned off in an underlying Mp3Extractor.
                if (this.period.icyHeaders != null) {
                    Extractor extractor = this.extractorHolder.extractor;
                    if (extractor != null) {
                        Extractor underlyingExtractor = extractor.getUnderlyingImplementation();
                        if (underlyingExtractor instanceof Mp3Extractor) {
                            ((Mp3Extractor) underlyingExtractor).seekingDisabled = true;
                        }
                    }
                }
                if (this.pendingExtractorSeek) {
                    this.extractorHolder.extractor.seek(position, this.seekTimeUs);
                    this.pendingExtractorSeek = false;
                }
                long lastCheckedPosition = position;
                while (result == 0 && !this.loadCanceled) {
                    try {
                        ConditionVariable condition = this.loadCondition;
                        synchronized (condition) {
                            // Looping on isOpen means a spurious wakeup goes back to waiting.
                            // Reading resumes only once something opens the condition again.
                            while (!condition.isOpen) {
                                condition.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt surfaces as an InterruptedIOException, so callers handle it
                        // as a failure of this IOException method.
                        throw new InterruptedIOException();
                    }
                    result = this.extractorHolder.extractor.read(this.extractorHolder.extractorInput, this.positionHolder);
                    position = this.extractorHolder.getCurrentInputPosition();
                    // Pauses loading and asks the period whether to continue after each chunk of bytes.
                    if (position > this.period.continueLoadingCheckIntervalBytes + lastCheckedPosition) {
                        lastCheckedPosition = position;
                        this.loadCondition.close();
                        ProgressiveMediaPeriod mediaPeriod = this.period;
                        mediaPeriod.handler.post(mediaPeriod.onContinueLoadingRequestedRunnable);
                    }
                }
            } finally {
                // Result 1 asks for a seek: loading restarts from the position the extractor set.
                if (result == 1) {
                    result = 0;
                } else if (this.extractorHolder.getCurrentInputPosition() != -1L) {
                    this.positionHolder.position = this.extractorHolder.getCurrentInputPosition();
                }
                StatsDataSource source = this.dataSource;
                if (source != null) {
                    try {
                        // An exception from close is dropped, so it does not replace the read
                        // result or an exception already being thrown.
                        source.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
