/*
 * Runs audio capture in AudioProjectionService rather than in this process. E binds to the service
 * through serviceConnection and also starts it in the foreground, passing the projection type and
 * permission Intent as extras. As an AudioDataListener it forwards samples and errors from the
 * service to listener until i clears it. J rewrites the text of the service's ongoing notification
 * to show whether SoundViz, Haptic or both are active. i unbinds only when serviceBound is true.
 */
package app.audiocapture;


import connection.ServiceConnectionHandler;

import panelbinding.CrosshairLiteBinding;

import app.projection.AudioProjectionType;

import crash.CrashReporter;

import callbacks.Delegate;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import z.service.common.audio.AudioProjectionService;

public final class AudioProjectionController extends androidx.appcompat.app.a_2 implements AudioDataListener {
    public Context context;
    public Delegate listener;
    /**
     * Only when this is true does i unbind, so unbinding is skipped when it was never set.
     */
    public boolean serviceBound = false;
    public AudioProjectionService service;
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, 1);

    public AudioProjectionController(Context context, Delegate listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int E(Intent data, AudioProjectionType type) {
        Intent intent = new Intent(this.context, AudioProjectionService.class);
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not already
        // running.
        boolean bindService = this.context.bindService(intent, this.serviceConnection, 1);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        intent.setPackage(this.context.getPackageName());
        try {
            // A successful start with a failed bind is undone by stopping the service, and -1 is
            // returned; 0 means both the bind and the start succeeded.
            this.context.startForegroundService(intent);
            if (bindService) {
                return 0;
            }
            this.context.stopService(intent);
            return -1;
        } catch (SecurityException e) {
            CrashReporter.getInstance().report(e);
            return -1;
        }
    }

    @Override
    public final void J(AudioProjectionType type, int action) {
        CrosshairLiteBinding crosshairLiteBinding = this.service.notificationHelper;
        if (crosshairLiteBinding != null) {
            AudioProjectionType audioProjectionType = AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ;
            AudioProjectionType audioProjectionType2 = AudioProjectionType.AUDIO_PROJECTION_HAPTIC;
            if (action == 1) {
                // Example: notification type SOUNDVIZ plus an added HAPTIC, or the reverse, gives
                // the combined text.
                if ((crosshairLiteBinding.type == audioProjectionType && type == audioProjectionType2) || (crosshairLiteBinding.type == audioProjectionType2 && type == audioProjectionType)) {
                    crosshairLiteBinding.builder.setContentText("SoundViz & Haptic Active");
                } else if (crosshairLiteBinding.type == audioProjectionType && type == audioProjectionType) {
                    crosshairLiteBinding.builder.setContentText("SoundViz Active");
                } else if (crosshairLiteBinding.type == audioProjectionType2 && type == audioProjectionType2) {
                    crosshairLiteBinding.builder.setContentText("Haptic Active");
                }
            } else if (type == audioProjectionType2) {
                crosshairLiteBinding.builder.setContentText("SoundViz Active");
            } else if (type == audioProjectionType) {
                crosshairLiteBinding.builder.setContentText("Haptic Active");
            }
            ((NotificationManager) crosshairLiteBinding.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(104, crosshairLiteBinding.builder.build());
        }
    }

    @Override
    public final void onAudioData(short[] samples) {
        // After i the listener is null, so data arriving late from the service is dropped.
        Delegate delegate = this.listener;
        if (delegate != null) {
            delegate.onAudioData(samples);
        }
    }

    @Override
    public final void i() {
        if (this.serviceBound) {
            this.context.unbindService(this.serviceConnection);
        }
        this.listener = null;
        this.context = null;
    }

    @Override
    public final void onError() {
        Delegate delegate = this.listener;
        if (delegate != null) {
            delegate.onError();
        }
    }
}
