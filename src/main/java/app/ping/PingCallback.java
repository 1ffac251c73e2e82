/*
 * Receives ping outcomes: onResult with the gathered PingStats, or onError when the ping fails.
 */
package app.ping;

import z.service.netoptimizer.ping.PingStats;

public interface PingCallback {
    void onError();

    void onResult(PingStats pingStats);
}
