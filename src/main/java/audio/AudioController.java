package audio;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import z.service.screencast.ScreencastService;

/**
 * The starter of the screen recorder: start hands the screen-capture consent to ScreencastService
 * (as the "data" extra) and starts it in the foreground; the other calls ask the running service,
 * by broadcast to the app's own package, to stop (stopCapture, stop) or to go away (destroy).
 * dismiss lets go of the context once the caller is done with the controller.
 */
public final class AudioController {
    public Context context;

    public AudioController(Context context) {
        this.context = context;
    }

    public void start(Intent data) {
        Intent intent = new Intent(this.context, ScreencastService.class);
        intent.putExtra("data", data);
        ContextCompat.startForegroundService(this.context, intent);
    }

    /** The recording is stopped and saved; the service ends. */
    public void stopCapture() {
        send("stopScreencastService");
    }

    public void stop() {
        send("stopScreencastService");
    }

    /** The service ends at once (a recording in progress is still saved). */
    public void destroy() {
        send("destroyScreencastService");
    }

    public void dismiss() {
        this.context = null;
    }

    private void send(String action) {
        Context context = this.context;
        if (context != null) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }
}
