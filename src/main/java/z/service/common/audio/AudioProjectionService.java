/*
 * Captures audio through a MediaProjection into an AudioRecord while running as a foreground
 * service. onStartCommand posts the notification and calls startCapture unless a recording session
 * is active. startCapture reuses the projection held by the ProjectionHolder singleton or creates
 * one from the intent's data extra, builds and starts the AudioRecord, and launches a worker
 * thread. onUnbind and onDestroy clear the recording flag. releaseProjection either broadcasts a
 * restart request or leaves the foreground and stops the service.
 */
package z.service.common.audio;

import androidx.core.app.ServiceCompat;

import panelbinding.CrosshairLiteBinding;

import app.projection.AudioProjectionType;

import app.audiocapture.ActionReceiver;
import app.audiocapture.AudioDataListener;
import app.audiocapture.MultiTaskRunnable;
import app.audiocapture.ProjectionBinder;
import app.audiocapture.ProjectionCallback;

import dialogs.DialogHelper;

import projection.ProjectionHolder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.util2.AudioRecordFactory;

import accessibility.AccessibilityChecker;

import z.service.OverlayService;
import z.service.screencast.ScreencastService;

import util.MediaUtils;

import logging.Logger2;

@SuppressLint({"NewApi"})
public class AudioProjectionService extends Service {
    public static final int flags;

    static {
        flags = 0;
    }
    public final ActionReceiver commandReceiver = new ActionReceiver(this, 0);
    public final ProjectionBinder binder = new ProjectionBinder(this);
    // Holds 256 samples, the same count passed to setPositionNotificationPeriod in startCapture.
    public final short[] buffer = new short[256];
    public AudioRecord audioRecord;
    public MediaProjection mediaProjection;
    public ProjectionHolder projectionHolder;
    // Set true by startCapture only when startRecording succeeds. onStartCommand skips
    // startCapture while it is true.
    public boolean recording = false;
    public final Object lock = new Object();
    // Cleared at the end of startCapture. When true, releaseProjection broadcasts a start request
    // and returns without stopping the service.
    public boolean restartPending = false;
    public AudioDataListener errorListener;
    public CrosshairLiteBinding notificationHelper;

    public final void releaseProjection() {
        Logger2.log(getClass().getSimpleName(), "destroying...");
        // The projection is shared with the screencast service, so only stop it when that one is not running
        if (!AccessibilityChecker.isServiceRunning(this, ScreencastService.class)) {
            MediaProjection projection = this.mediaProjection;
            if (projection != null) {
                projection.stop();
                // Only the shared holder is cleared here. The mediaProjection field keeps its
                // reference until onDestroy.
                this.projectionHolder.projection = null;
            }
        }
        if (this.restartPending) {
            // The service stays in the foreground on this path, because the notification removal
            // and stopSelf below are skipped.
            OverlayService.broadcastToOwnPackage(this, new Intent("actionStartFromAudioMediaProjection"));
            this.restartPending = false;
            return;
        }
        CrosshairLiteBinding helper = this.notificationHelper;
        if (helper != null) {
            stopForeground(1);
            helper.builder = null;
            helper.context = null;
        }
        stopSelf();
    }

    // A null intent skips the projection lookup and reuses whatever mediaProjection already holds.
    public final void startCapture(Intent intent) {
        if (intent != null) {
            this.projectionHolder = ProjectionHolder.getInstance();
            MediaProjection cachedProjection = (MediaProjection) this.projectionHolder.projection;
            // A projection already in the singleton is reused instead of a second one being
            // created from the intent.
            if (cachedProjection != null) {
                this.mediaProjection = cachedProjection;
            } else {
                // -1 is Activity.RESULT_OK. When the holder is empty, the data extra must hold the
                // result intent from the projection permission request.
                MediaProjection newProjection = ((MediaProjectionManager) getSystemService("media_projection")).getMediaProjection(-1, (Intent) intent.getParcelableExtra("data"));
                this.mediaProjection = newProjection;
                newProjection.registerCallback(new ProjectionCallback(), new Handler(Looper.getMainLooper()));
                this.projectionHolder.projection = this.mediaProjection;
            }
        }
        int supportedSampleRate = MediaUtils.getSupportedSampleRate();
        // -1 from getSupportedSampleRate means no usable rate, which is handled like a failed
        // AudioRecord build.
        if (supportedSampleRate != -1) {
            try {
                this.audioRecord = AudioRecordFactory.create(supportedSampleRate, this.mediaProjection);
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
                this.audioRecord = null;
            }
        } else {
            this.audioRecord = null;
        }
        AudioRecord record = this.audioRecord;
        if (record == null) {
            AudioDataListener listener = this.errorListener;
            if (listener != null) {
                listener.onError();
            }
            this.recording = false;
        } else if (record.setPositionNotificationPeriod(256) == 0) {
            try {
                this.audioRecord.startRecording();
                this.recording = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                AudioDataListener listener = this.errorListener;
                if (listener != null) {
                    listener.onError();
                }
                this.recording = false;
            }
        }
        // The worker thread is started on every call, whether or not recording began.
        new Thread(new MultiTaskRunnable(this, 0)).start();
        this.restartPending = false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("actionStopAudioMediaProjection");
        intentFilter.addAction("actionRestartAudioMediaProjection");
        // Registered for the service's whole life and unregistered first in onDestroy.
        DialogHelper.registerReceiver(this, this.commandReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        DialogHelper.unregisterReceiver(this, this.commandReceiver);
        super.onDestroy();
        if (this.recording) {
            Logger2.log(getClass().getSimpleName(), "stopping...");
            this.recording = false;
        }
        this.mediaProjection = null;
        this.notificationHelper = null;
        Logger2.log(getClass().getSimpleName(), "destroyed");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The type only decides how the notification helper is built, and only when the helper
            // does not exist yet.
            AudioProjectionType audioProjectionType = (AudioProjectionType) intent.getSerializableExtra("type");
            if (audioProjectionType == null) {
                audioProjectionType = AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ;
            }
            if (this.notificationHelper == null) {
                this.notificationHelper = new CrosshairLiteBinding(this, audioProjectionType);
            }
            Notification notification = this.notificationHelper.buildNotification();
            if (Build.VERSION.SDK_INT >= 34) {
                // On API 29 and above the same foreground service type mask is passed with
                // notification id 104. Older versions use the plain call.
                ServiceCompat.startForeground(this, 104, notification, 1073741856);
            } else if (Build.VERSION.SDK_INT >= 29) {
                ServiceCompat.startForeground(this, 104, notification, 1073741856);
            } else {
                startForeground(104, notification);
            }
            if (!this.recording) {
                startCapture(intent);
            }
        }
        // START_STICKY. After a system restart with a null intent, the service neither enters the
        // foreground nor captures.
        return 1;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        Logger2.log(getClass().getSimpleName(), "onUnbind");
        Logger2.log(getClass().getSimpleName(), "stopping...");
        // Unbinding ends the recording session, so the next start command calls startCapture
        // again. super returns false, so onRebind is not requested.
        this.recording = false;
        return super.onUnbind(intent);
    }
}
