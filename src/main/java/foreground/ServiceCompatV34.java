package foreground;

import android.app.Notification;
import android.app.Service;

/**
 * Puts the game panel service (notification id 101) in the foreground on API 33 and on API 34+.
 * The service declares no foreground type, so both start it without one.
 */
public final class ServiceCompatV34 {
    private ServiceCompatV34() {
    }

    public static void startForegroundApi34(Service service, Notification notification) {
        service.startForeground(101, notification);
    }

    public static void startForegroundApi33(Service service, Notification notification) {
        service.startForeground(101, notification);
    }
}
