/*
 * Gives callers one method, refreshSummaries, that re-runs the wrapped fragment's updateSummaries.
 */
package app.panel;

public final class SummaryRefresher {
    public final ScreencastSettingsFragment fragment;

    public SummaryRefresher(ScreencastSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void refreshSummaries() {
        fragment.updateSummaries();
    }
}
