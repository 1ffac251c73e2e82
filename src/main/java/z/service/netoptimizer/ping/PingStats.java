package z.service.netoptimizer.ping;

import java.net.InetAddress;

/**
 * The summary of a ping run: how many probes went out and were lost, and the total, shortest and
 * longest round-trip times in ms (-1 when no probe came back).
 */
public class PingStats {
    public final InetAddress address;
    public final long sent;
    public final long lost;
    public final float totalTime;
    public final float minTime;
    public final float maxTime;

    public PingStats(InetAddress address, long sent, long lost, float totalTime, float minTime, float maxTime) {
        this.address = address;
        this.sent = sent;
        this.lost = lost;
        this.totalTime = totalTime;
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    /** Mean round-trip time of the probes that came back, or -1 when none did. */
    public float getAverageTime() {
        long received = sent - lost;
        return received > 0 ? totalTime / received : -1f;
    }

    @Override
    public String toString() {
        return "PingStats{address=" + address + ", sent=" + sent + ", lost=" + lost + ", average="
                + getAverageTime() + ", min=" + minTime + ", max=" + maxTime + "}";
    }
}
