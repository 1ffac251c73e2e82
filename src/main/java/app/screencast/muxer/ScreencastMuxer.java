/*
 * Wraps a MediaMuxer that writes encoded screen video, and optionally captured audio, to a path or
 * file descriptor. Callers first set the public size, rate, bit-rate and audio fields. They then
 * call prepare, which builds and configures the encoders and gives the recording service a file
 * observer and a timer. Finally start attaches a virtual display and starts the codecs and audio
 * threads. The encoders receive this object, and addTrack and writeSample are synchronized because
 * samples can arrive from several threads.
 */
package app.screencast.muxer;

import app.ads.BrightnessHolder;
import app.audio.AudioEncoder;
import app.audio.AudioRecordLoop;
import content.ContentInfoBuilderApi31;
import crash.CrashReporter;
import app.files.ElapsedTimer;
import app.files.RecursiveFileObserver;
import logging.Logger2;
import app.allocation.Allocator;
import app.track.TrackIndexMapper;
import app.video.VideoEncoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.view.Surface;
import android.widget.Toast;

import androidx.datastore.preferences.protobuf.g;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import z.service.screencast.ScreencastService;

public final class ScreencastMuxer {
    public final MediaMuxer muxer;

    /**
     * Muxer track index for each track type, in the slot TrackIndexMapper gives; -1 means that
     * type's track is not added yet.
     */
    public final int[] trackIndices = new int[2];

    public ContentInfoBuilderApi31 controller;

    public VideoEncoder videoEncoder;
    public int width = 0;
    public int height = 0;
    public int videoBitRate = 0;
    public int frameRate = 0;

    /**
     * When true, the muxer waits for two tracks before it starts, and prepare and start also set
     * up audio.
     */
    public boolean hasAudio;

    public AudioEncoder audioEncoder;
    public int audioChannelCount;
    /**
     * prepare passes true as the stereo argument only when this equals 12.
     */
    public int audioFlags;
    public MediaProjection projection;
    public int audioSampleRate;
    public int audioBitRate = 0;

    /**
     * writeSample discards samples while this is false, and stopMuxer only stops the muxer when it
     * is true.
     */
    public boolean muxerStarted = false;
    public int startedTrackCount = 0;

    /**
     * Output format 0 is MPEG-4; every track slot starts at -1.
     */
    public ScreencastMuxer(final FileDescriptor descriptor) throws IOException {
        this.muxer = new MediaMuxer( descriptor , 0 );
        Arrays.fill( this.trackIndices , -1 );
    }

    public ScreencastMuxer(final String path) throws IOException {
        this.muxer = new MediaMuxer( path , 0 );
        Arrays.fill( this.trackIndices , -1 );
    }

    /**
     * Samples that arrive before the muxer starts are logged and dropped rather than buffered.
     */
    public final synchronized void writeSample(final ByteBuffer buffer , final MediaCodec.BufferInfo info , final int trackType) {
        if ( !this.muxerStarted ) {
            Logger2.log( ScreencastMuxer.class.getSimpleName() , "onEncoded Muxer Unavailable ".concat( g.y( trackType ) ) );
            return;
        }
        final int trackIndex = this.trackIndices[ TrackIndexMapper.toIndex( trackType ) ];
        Logger2.log( ScreencastMuxer.class.getSimpleName() , "onEncoded " + g.y( trackType ) + " " + info);
        this.muxer.writeSampleData( trackIndex, buffer, info );
    }

    /**
     * Only the first format for each type adds a track, so a repeated format for the same type is
     * ignored. With audio, the first new track raises the count to 1 and the second raises it to
     * 2, which starts the muxer; without audio, the first track starts it at once.
     */
    public final synchronized void addTrack(final MediaFormat format, final int trackType) {
        final int i = TrackIndexMapper.toIndex( trackType );
        final int[] indices = this.trackIndices;
        if ( indices[i] == -1 ) {
            indices[i] = this.muxer.addTrack( format );
            if ( this.hasAudio ) {
                // the muxer may only start once both the video and the audio track are added
                if ( ++this.startedTrackCount == 2 ) {
                    this.muxer.start();
                    this.muxerStarted = true;
                    Logger2.log( ScreencastMuxer.class.getSimpleName() , "MediaMuxer started {VideoEncoder + AudioEncoder|");
                }
            } else {
                this.muxer.start();
                this.muxerStarted = true;
                Logger2.log( ScreencastMuxer.class.getSimpleName() , "MediaMuxer started VideoEncoder Only");
            }
        }
    }

    /**
     * An IllegalStateException from stop is reported, and the flag is cleared either way, so later
     * calls do nothing.
     */
    public final void stopMuxer() {
        if ( this.muxerStarted ) {
            try {
                this.muxer.stop();
            } catch (final IllegalStateException e) {
                CrashReporter.getInstance().recordException( e );
            } finally {
                this.muxerStarted = false;
            }
        }
    }

    /**
     * Must run before start, which uses the encoders created here. Flag 1 configures each codec as
     * an encoder; an audio encoder is built only when hasAudio is set.
     */
    public final void prepare(final BrightnessHolder listener) {
        Logger2.log( ScreencastMuxer.class.getSimpleName() , "prepare");
        final VideoEncoder videoEncoder = this.videoEncoder = new VideoEncoder(
                this.width,
                this.height,
                this.frameRate,
                this.videoBitRate,
                this,
                listener
        );
        videoEncoder.codec.configure( videoEncoder.format , null , null , 1 );
        if ( this.hasAudio ) {
            final MediaProjection projection = this.projection;
            final int audioSampleRate = this.audioSampleRate;
            final int audioChannelCount = this.audioChannelCount;
            final int audioBitRate = this.audioBitRate;
            boolean stereo;
            final int audioFlags = this.audioFlags;
            if ( audioFlags == 12 ) {
                stereo = true;
            } else {
                stereo = false;
            }
            final AudioEncoder audioEncoder = this.audioEncoder = new AudioEncoder(
                    projection,
                    audioSampleRate,
                    audioChannelCount,
                    audioBitRate,
                    stereo,
                    this
            );
            audioEncoder.codec.configure( audioEncoder.format , null , null , 1 );
        }
        final ContentInfoBuilderApi31 controller = this.controller;
        // The cast throws if the controller's service is not a ScreencastService. The observer is
        // only created here; it begins watching in start.
        final ScreencastService service = (ScreencastService) controller.service;
        String recordingDir = service.recordingDir;
        final Allocator allocator = new Allocator( 27 );
        service.fileObserver = new RecursiveFileObserver(
                recordingDir,
                allocator
        );
        final BrightnessHolder timerCallback = new BrightnessHolder(
                controller , 13
        );
        service.timer = new ElapsedTimer( timerCallback );
    }

    public final void start() {
        // The surface comes from the already configured video codec and must exist before the
        // codec starts, which is why prepare has to run first.
        final RecursiveFileObserver fileObserver = ((ScreencastService) this.controller.service).fileObserver;
        if ( fileObserver != null ) {
            fileObserver.startWatching();
        }
        Logger2.log( ScreencastMuxer.class.getSimpleName() , "started");
        final VideoEncoder videoEncoder = this.videoEncoder;
        final MediaCodec codec = videoEncoder.codec;
        final Surface createInputSurface = codec.createInputSurface();
        videoEncoder.surface = createInputSurface;
        // mirror the screen onto the encoder's input surface
        final ScreencastService service = (ScreencastService) videoEncoder.listener.target;
        try {
            // A virtual display is created only once per service and is reused if one already
            // exists.
            if ( service.virtualDisplay == null ) {
                service.virtualDisplay = service.mediaProjection.createVirtualDisplay(
                        "ScreencastService",
                        service.displayWidth,
                        service.displayHeight,
                        service.densityDpi,
                        16,
                        createInputSurface,
                        null,
                        null
                );
            }
        } catch (final SecurityException e) {
            // If the projection refuses the display, the user is asked to try again and the
            // screencast stops before either codec starts.
            CrashReporter.getInstance().recordException( e );
            e.printStackTrace();
            Toast.makeText( service , "Try again" , Toast.LENGTH_SHORT ).show();
            service.stopScreencast();
            return;
        }
        Logger2.log( "VideoEncoder" , "started");
        // This flag stops a repeated call from starting the video codec twice.
        if (!videoEncoder.started) {
            codec.start();
            videoEncoder.started = true;
        }
        if ( this.hasAudio ) {
            final AudioEncoder audioEncoder = this.audioEncoder;
            // Audio recording and its codec start only after video; AudioRecordLoop runs on two
            // separate threads, one with argument 0 and one with 1.
            audioEncoder.recorder.startRecording();
            final MediaCodec codec2 = audioEncoder.codec;
            codec2.start();
            audioEncoder.started = true;
            ( new Thread( new AudioRecordLoop( audioEncoder , 0 ) ) ).start();
            ( new Thread( new AudioRecordLoop( audioEncoder , 1 ) ) ).start();
        }
    }
}
