/*
 * Runs the system ping command once against the address's numeric host address and turns its
 * output into a PingResult. The whole merged output is read before the process is awaited. The
 * first "time=… ms" match in it marks the host reachable. With no match, the process exit status
 * picks the error text.
 */
package icmp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ping.PingResult;
import options.PingOptions;

/**
 * One ICMP echo through the system's ping command. It throws when the command cannot run, so the
 * caller can fall back to InetAddress.isReachable.
 */
public final class PingUtils {
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+) ?ms");

    private PingUtils() {
    }

    public static PingResult ping(InetAddress address, PingOptions options) throws IOException, InterruptedException {
        if (address == null) {
            throw new IOException("No address to ping");
        }
        // The timeout is given in whole seconds and is at least 1: 2500 ms gives 2, and 500 ms
        // gives 0, which is raised to 1.
        int timeoutSeconds = Math.max(1, options.timeoutMillis / 1000);
        // Standard error is merged into the output, so the command's own error messages end up in
        // fullString too.
        Process process = new ProcessBuilder("ping", "-c", "1", "-W", String.valueOf(timeoutSeconds),
                "-t", String.valueOf(options.timeToLive), address.getHostAddress()).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        // The stream is read to its end before waitFor, so a full output pipe cannot hold the
        // process up while this thread waits.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
            }
        }
        // The process gets two seconds beyond the ping timeout to exit before it is destroyed.
        if (!process.waitFor(timeoutSeconds + 2L, TimeUnit.SECONDS)) {
            process.destroy();
        }
        PingResult result = new PingResult(address);
        result.fullString = output.toString();
        Matcher matcher = TIME.matcher(result.fullString);
        // For a reply line ending "time=12.3 ms", timeTaken is 12.3 and result is "time=12.3 ms".
        // The space before "ms" is optional.
        if (matcher.find()) {
            result.reachable = true;
            result.timeTaken = Float.parseFloat(matcher.group(1));
            result.result = matcher.group(0);
        } else {
            result.reachable = false;
            // Exit status 1 is reported as "Timed Out". Any other status without a time is
            // reported as "Ping failed".
            result.error = process.exitValue() == 1 ? "Timed Out" : "Ping failed";
        }
        return result;
    }
}
