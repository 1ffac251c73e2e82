package ntp;

import io.reactivex.Single;

import java.io.IOException;
import java.util.Date;

/**
 * Stand-in for the TrueTime library's Rx client (not served). It asks no NTP server and touches no
 * network: initializing takes this device's clock as the true time.
 */
public final class TrueTimeClient {
    public static final TrueTimeClient instance = new TrueTimeClient();

    /** Runs on subscribe: the clock counts as initialized and the current time is the result. */
    public Single<Date> initialize() throws IOException {
        return Single.fromCallable(NtpClock::sync);
    }
}
