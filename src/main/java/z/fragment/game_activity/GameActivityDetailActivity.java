/*
 * Shows usage details for one app passed in the launching intent: its name, icon, launch count,
 * last-used text, and a bar chart of daily minutes with their total. onCreate inflates the layout
 * and checks that every required view exists. It then fills those views only when the "game" extra
 * is present. Usage data comes from AppUsageHelper, which is asked for the number of days stored
 * in settings. The spinner lets the user pick another span through UsageChartSelectionListener,
 * which receives this activity and the span values.
 */
package z.fragment.game_activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.ui.click.ColorSpinnerAdapter;

import java.util.Arrays;

import logging.Logger2;

import usagestats.AppUsageHelper;
import usagestats.UsageChartData;
import usagestats.UsageChartSelectionListener;

import views.ViewFinder;

import app.GameModeSettings;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;
import z.ui.BarChartView;
import z.ui.ManualSelectSpinner;

public class GameActivityDetailActivity extends AppCompatActivity {
    public AppInfo appInfo;
    public ManualSelectSpinner spinner;
    public BarChartView chartView;
    public AppUsageHelper statsLoader;
    public String packageName;
    public GameModeSettings prefs;
    /**
     * Set only when the intent carries an AppInfo; otherwise it stays null, as do packageName and
     * statsLoader.
     */
    public UsageChartData chartData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefs = GameModeSettings.getInstance();
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131558548, null, false);
        TextView title = (TextView) ViewFinder.findChildViewById(view, 2131361916);
        if (title == null) throw missingView(view, 2131361916);
        BarChartView chart = (BarChartView) ViewFinder.findChildViewById(view, 2131361954);
        if (chart == null) throw missingView(view, 2131361954);
        // Some views are only checked for presence and never kept, so a layout without them fails
        // here rather than later.
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131362057) == null) throw missingView(view, 2131362057);
        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, 2131362356);
        if (icon == null) throw missingView(view, 2131362356);
        ImageView icon2 = (ImageView) ViewFinder.findChildViewById(view, 2131362357);
        if (icon2 == null) throw missingView(view, 2131362357);
        if ((MaterialCardView) ViewFinder.findChildViewById(view, 2131362358) == null) throw missingView(view, 2131362358);
        if ((MaterialCardView) ViewFinder.findChildViewById(view, 2131362359) == null) throw missingView(view, 2131362359);
        TextView lastUsed = (TextView) ViewFinder.findChildViewById(view, 2131362456);
        if (lastUsed == null) throw missingView(view, 2131362456);
        TextView appLaunchCount = (TextView) ViewFinder.findChildViewById(view, 2131362458);
        if (appLaunchCount == null) throw missingView(view, 2131362458);
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131362788) == null) throw missingView(view, 2131362788);
        ManualSelectSpinner selector = (ManualSelectSpinner) ViewFinder.findChildViewById(view, 2131362906);
        if (selector == null) throw missingView(view, 2131362906);
        if ((TextView) ViewFinder.findChildViewById(view, 2131363002) == null) throw missingView(view, 2131363002);
        TextView totalMinutes = (TextView) ViewFinder.findChildViewById(view, 2131363045);
        if (totalMinutes == null) throw missingView(view, 2131363045);
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // here.
        setContentView((ConstraintLayout) view);
        spinner = selector;
        chartView = chart;
        appInfo = (AppInfo) getIntent().getParcelableExtra("game");
        // Without the extra, the views keep their layout defaults, the spinner gets no adapter or
        // listener, and no chart data is built.
        if (appInfo != null) {
            packageName = appInfo.getPackageName();
            title.setText(appInfo.getAppName());
            // A separate helper loads the icon, and its packageName must be set before loadIcon is
            // called.
            AppUsageHelper loader = new AppUsageHelper(this);
            loader.packageName = packageName;
            Object icon3 = loader.loadIcon();
            // loadIcon may return a Bitmap or a Drawable, and each is applied to both image views;
            // any other result, including null, leaves both unchanged.
            if (icon3 instanceof Bitmap) {
                icon.setImageBitmap((Bitmap)icon3);
                icon2.setImageBitmap((Bitmap)icon3);
            } else if (icon3 instanceof Drawable) {
                icon.setImageDrawable((Drawable)icon3);
                icon2.setImageDrawable((Drawable)icon3);
            }
            statsLoader = new AppUsageHelper(this);
            statsLoader.packageName = packageName;
            // The game's own count, kept under a key that ends in its package name; 0 by default.
            appLaunchCount.setText(String.valueOf(prefs.preferences.getInt("gameLaunchCount" + packageName, 0)));
            lastUsed.setText(statsLoader.getLastUsedText());
            // The chart span in days comes from settings and is 7 when never set.
            chartData = statsLoader.buildChartData(prefs.preferences.getInt("gameActivityDuration", 7));
            chartView.setChartData(chartData);
            // The per-day minutes are summed into the displayed total, so for example [30, 0, 45]
            // gives 75.
            int[] dur = chartData.totalMinutes;
            int j = 0;
            for (int mc : dur) {
                j += mc;
            }
            totalMinutes.setText(String.valueOf(j));
            Logger2.log("data", Arrays.toString(dur));
            // The string labels feed the spinner's adapter, and the matching integer values go to
            // the selection listener.
            int [] durV = getResources().getIntArray(2130903046);
            String[] durN = getResources().getStringArray(2130903045);
            spinner.setAdapter(new ColorSpinnerAdapter(this, durN));
            spinner.setOnItemSelectedListener(new UsageChartSelectionListener(this, durV));
        }
    }

    // Error raised when a required view is absent from the inflated layout.
    private static NullPointerException missingView(View view, int id) {
        // Looks up the resource name of the missing ID so the message names the view; the caller
        // throws the result.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
