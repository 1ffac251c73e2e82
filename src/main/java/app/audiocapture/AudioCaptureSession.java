/*
 * Records audio in this process from a media projection. E takes the projection from
 * ProjectionHolder or builds one from the permission result, picks a sample rate, creates an
 * AudioRecord and starts a thread that runs DispatchTask with this session. The static running
 * flag and the 256-sample buffer are shared with AudioReadCallback, which reads into the buffer
 * and passes it to listener. i stops and releases the recorder, and stops the projection only when
 * ScreencastService is not running. Because i nulls context and listener, an instance cannot be
 * started again after i.
 */
package app.audiocapture;

import projection.ProjectionHolder;

import app.compat.DispatchTask;

import app.projection.AudioProjectionType;

import crash.CrashReporter;

import callbacks.Delegate;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import logging.Logger2;

import app.util2.AudioRecordFactory;

import accessibility.AccessibilityChecker;

import z.service.screencast.ScreencastService;

import util.MediaUtils;

public final class AudioCaptureSession extends androidx.appcompat.app.a_2 {
    /**
     * Static, so one flag covers every session; AudioReadCallback checks it before each read, and
     * it is cleared both here on failure and in i.
     */
    public static boolean running;
    public AudioRecord audioRecord;
    /**
     * The same array is filled on every read and handed to listeners, so a listener that keeps it
     * sees it overwritten by the next read.
     */
    public final short[] buffer = new short[256];
    public Context context;
    public Delegate listener;
    public MediaProjection mediaProjection;
    public ProjectionHolder projectionHolder;

    public AudioCaptureSession(Context context, Delegate listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int E(Intent data, AudioProjectionType type) {
        // Shared static flag that stays true until i clears it.
        androidx.appcompat.app.a_2.c = true;
        this.projectionHolder = ProjectionHolder.getInstance();
        MediaProjection projection;
        // Reuse a projection that is already held, otherwise obtain a new one from the permission result.
        if (this.projectionHolder.projection != null) {
            projection = (MediaProjection) this.projectionHolder.projection;
        } else {
            // -1 is Activity.RESULT_OK, the result code the permission Intent is expected to
            // carry.
            projection = ((MediaProjectionManager) this.context.getSystemService("media_projection")).getMediaProjection(-1, data);
        }

        this.mediaProjection = projection;
        int sampleRate = MediaUtils.getSupportedSampleRate();
        // A result of -1 means no usable rate was found, so no recorder is built; the projection
        // is still kept in mediaProjection, so i can stop it.
        if (sampleRate != -1) {
            try {
                this.audioRecord = AudioRecordFactory.create(sampleRate, this.mediaProjection);
            } catch (UnsupportedOperationException e) {
                CrashReporter.getInstance().report(e);
                Delegate delegate = this.listener;
                if (delegate != null) {
                    delegate.onError();
                }

                this.audioRecord = null;
                running = false;
                return -1;
            }

            // The thread starts only after the recorder exists; 0 signals success to the caller.
            new Thread(new DispatchTask(this, 5)).start();
            Logger2.log(AudioCaptureSession.class.getSimpleName(), "thread started");
            return 0;
        } else {
            running = false;
            return -1;
        }
    }

    @Override
    public final void i() {
        androidx.appcompat.app.a_2.c = false;
        running = false;
        if (this.audioRecord != null) {
            try {
                // 3 is AudioRecord.RECORDSTATE_RECORDING, so stop is called only on a recorder
                // that is recording.
                if (this.audioRecord.getRecordingState() == 3) {
                    this.audioRecord.stop();
                    Logger2.log(AudioCaptureSession.class.getSimpleName(), "stop");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Logger2.log(AudioCaptureSession.class.getSimpleName(), "stop failed");
            } finally {
                Logger2.log(AudioCaptureSession.class.getSimpleName(), "release");
                this.audioRecord.release();
                this.audioRecord = null;
            }
        }

        // The projection is shared with screencasting, so it is only stopped when that service is not running.
        if (!AccessibilityChecker.isServiceRunning(this.context, ScreencastService.class)) {
            if (this.mediaProjection != null) {
                this.mediaProjection.stop();
                this.mediaProjection = null;
                Logger2.log(AudioCaptureSession.class.getSimpleName(), "mediaProjection stop");
            }

            // Clearing the shared holder makes the next E obtain a fresh projection from its
            // Intent.
            this.projectionHolder.projection = null;
        }

        // Dropping these means any later read callback finds no listener and delivers nothing.
        this.listener = null;
        this.context = null;
    }
}
