/*
 * Starts the sound visualizer audio projection as a bound foreground service and tears it down
 * again. start binds AudioProjectionService through serviceConnection, then starts the same intent
 * in the foreground with the projection result attached, and returns 0 only when both steps
 * succeed. release unbinds and clears context, so start must come before release. The
 * AudioDataListener callbacks here do nothing.
 */
package app.capture;

import app.audiocapture.AudioDataListener;
import app.base.ByteArrayOps;
import connection.ServiceConnectionHandler;
import app.projection.AudioProjectionType;

import android.content.Context;
import android.content.Intent;

import z.service.common.audio.AudioProjectionService;

public final class AudioProjectionController extends ByteArrayOps implements AudioDataListener {
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, 3);
    /**
     * Cleared by release; start dereferences it without a check, so calling start after release
     * throws NullPointerException.
     */
    public Context context;

    @Override
    public final void onAudioData(short[] data) {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void release() {
        if (this.context != null) {
            try {
                this.context.unbindService(this.serviceConnection);
            } catch (IllegalArgumentException e) {
                // The connection was not bound.
            }
        }
        this.context = null;
    }

    @Override
    public final int start(Intent result, AudioProjectionType type) {
        // This controller always requests the sound visualizer projection.
        AudioProjectionType soundVizType = AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ;
        Intent data = new Intent(this.context, AudioProjectionService.class);
        // Flag 1 is Context.BIND_AUTO_CREATE. The bind uses the intent before the extras and
        // package are added.
        boolean isBindingSucceeded = this.context.bindService(data, this.serviceConnection, 1);
        data.putExtra("type", soundVizType);
        data.putExtra("data", result);
        data.setPackage(this.context.getPackageName());
        try {
            this.context.startForegroundService(data);
            // Success needs both a started service and a live binding; if binding failed, the
            // service just started is stopped again and the call falls through to -1.
            if (isBindingSucceeded) {
                return 0;
            }
            this.context.stopService(data);
        } catch (SecurityException e) {
            // Starting the service was refused; reported as failure below.
            if (isBindingSucceeded) {
                // Undo the binding made above so a refused start leaves no connection behind.
                this.context.unbindService(this.serviceConnection);
            }
        }
        return -1;
    }

    public AudioProjectionController(Context context) {
        super();
        this.context = context;
    }
}
