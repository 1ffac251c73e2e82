/*
 * When an item in the adapter view is chosen, rebuilds the usage chart for the matching period,
 * stores it on the detail activity and hands it to the chart view.
 */
package usagestats;

import android.view.View;
import android.widget.AdapterView;

import app.widget.ItemSelectedAdapter;

import z.fragment.game_activity.GameActivityDetailActivity;

public final class UsageChartSelectionListener extends ItemSelectedAdapter {
    public final GameActivityDetailActivity activity;
    public final int[] minutesPerDay;

    public UsageChartSelectionListener(GameActivityDetailActivity activity, int[] minutesPerDay) {
        this.activity = activity;
        this.minutesPerDay = minutesPerDay;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int pos, long id) {
        // The entry at pos is passed to buildChartData as the number of days, so minutesPerDay
        // needs an entry for every selectable position.
        int minute = minutesPerDay[pos];

        UsageChartData chartData = activity.statsLoader.buildChartData(minute);
        activity.chartData = chartData;

        activity.chartView.setChartData(chartData);
    }
}
