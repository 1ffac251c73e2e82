/*
 * Holds the outcome of one ping to a fixed InetAddress: reachability, an error message that stays
 * null until set, the time taken, and two text fields, fullString and result. toString lists every
 * field in order with the string values quoted, so an unset error prints as error='null'.
 */
package app.ping;

import app.text.AppendUtils;

import java.net.InetAddress;

public final class PingResult {
    public final InetAddress address;
    public boolean reachable;
    public String error = null;
    public float timeTaken;
    public String fullString;
    public String result;

    public PingResult(InetAddress ia) {
        this.address = ia;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PingResult{ia=");
        sb.append(this.address);
        sb.append(", isReachable=");
        sb.append(this.reachable);
        sb.append(", error='");
        sb.append(this.error);
        sb.append("', timeTaken=");
        sb.append(this.timeTaken);
        sb.append(", fullString='");
        sb.append(this.fullString);
        sb.append("', result='");
        // The builder so far holds the prefix up to "result='", and finish receives it with the
        // result text and the closing "'}".
        return AppendUtils.finish(sb, this.result, "'}");
    }
}
