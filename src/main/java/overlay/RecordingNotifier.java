package overlay;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's receivers that the screen recording changed state: broadcasts
 * "actionScreencastStatus" with the state code as "stopScreencastStatusCode" (1 running, 0
 * stopped, 5 paused, 6 resumed) to the app's own package.
 */
public final class RecordingNotifier {
    private RecordingNotifier() {
    }

    public static void notifyState(int state, Context context) {
        Intent intent = new Intent("actionScreencastStatus");
        intent.putExtra("stopScreencastStatusCode", state);
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
