/*
 * Parallel per-day arrays for one chart, filled by AppUsageHelper.buildChartData.
 */
package usagestats;

public final class UsageChartData {
    public String[] dayLabels;
    public String[] durationLabels;
    public int[] totalMinutes;
}
