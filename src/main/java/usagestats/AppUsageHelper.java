/*
 * Gathers information about the package named in packageName: its icon, label and version, how
 * long ago it was last used, and its foreground time for each day, for a chart. packageName must
 * be assigned before any call, since every method reads it. The icon and label methods handle null
 * and the "direct.launch" marker with fallbacks. Icons and labels come from PackageManager, while
 * usage figures come from daily UsageStatsManager queries, which return data only when usage
 * access is granted.
 */
package usagestats;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import app.res.DrawableLoader;

import crash.CrashReporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import logging.Logger2;

public final class AppUsageHelper {
    public final Context context;
    public String packageName;

    public AppUsageHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns an Object because the result is a Bitmap for bitmap and adaptive icons, and a
     * Drawable for any other icon type and for the fallbacks, so callers must handle both.
     */
    public final Object loadIcon() {
        String str2 = this.packageName;
        Context context = this.context;
        // "direct.launch" marks entries that have no installed package
        if (str2 != null && !str2.equals("direct.launch")) {
            try {
                Drawable applicationIcon = context.getPackageManager().getApplicationIcon(this.packageName);
                if (applicationIcon instanceof BitmapDrawable) {
                    return ((BitmapDrawable) applicationIcon).getBitmap();
                }
                if (applicationIcon instanceof AdaptiveIconDrawable) {
                    // flatten background and foreground layers into one bitmap
                    AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable) applicationIcon;
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{adaptiveIconDrawable.getBackground(), adaptiveIconDrawable.getForeground()});
                    int intrinsicWidth = layerDrawable.getIntrinsicWidth();
                    int intrinsicHeight = layerDrawable.getIntrinsicHeight();
                    if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmapCreateBitmap);
                        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        layerDrawable.draw(canvas);
                        return bitmapCreateBitmap;
                    }
                    // An adaptive icon with no positive intrinsic size falls back to the same
                    // drawable used for a missing package.
                    return DrawableLoader.getDrawable(context, 2131231474);
                }
                return applicationIcon;
            } catch (NullPointerException | PackageManager.NameNotFoundException e) {
                return DrawableLoader.getDrawable(context, 2131231474);
            }
        }
        // A null package and the direct-launch marker get a different drawable from uninstalled
        // packages.
        return DrawableLoader.getDrawable(context, 2131230975);
    }

    /**
     * Uses the same fallbacks as loadIcon but always returns the Drawable as is, never a Bitmap,
     * and it does not catch NullPointerException.
     */
    public final Drawable getIcon() {
        String str = this.packageName;
        Context context = this.context;
        if (str != null && !str.equals("direct.launch")) {
            try {
                return context.getPackageManager().getApplicationIcon(this.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return DrawableLoader.getDrawable(context, 2131231474);
            }
        }
        return DrawableLoader.getDrawable(context, 2131230975);
    }

    public final String getAppLabel() {
        PackageManager packageManager = this.context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(this.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is reported to CrashReporter. The label then falls back to "Direct
            // Launch" for null or the marker, and to "Unknown" for any other package.
            CrashReporter.getInstance().recordException(e);
            String str = this.packageName;
            return (str == null || str.equals("direct.launch")) ? "Direct Launch" : "Unknown";
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Returns one entry per day of the period in each of the three arrays, newest day first. All
     * three arrays are empty when the period is zero or the query returns nothing.
     */
    public final UsageChartData buildChartData(int selectedPeriod) {
        UsageChartData usageChartData = new UsageChartData();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        UsageStatsManager usageStatsManager = (UsageStatsManager) this.context.getSystemService("usagestats");
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        // Field 5 is Calendar.DATE, so this moves the start back selectedPeriod whole days from
        // now.
        calendar.add(5, -selectedPeriod);
        long timeInMillis2 = calendar.getTimeInMillis();
        // Interval 0 requests daily buckets between the period start and now.
        List<UsageStats> listQueryUsageStats = usageStatsManager.queryUsageStats(0, timeInMillis2, timeInMillis);
        if (listQueryUsageStats != null && !listQueryUsageStats.isEmpty()) {
            // Runs from the last day window back to the first; the last window, ending now, is labelled
            // "Today".
            for (int i = selectedPeriod - 1; i >= 0; i--) {
                // one-day window starting i days after the period start
                long j = (i * 86400000L) + timeInMillis2;
                long j2 = j + 86400000L;
                long totalTimeInForeground = 0;
                for (UsageStats usageStats : listQueryUsageStats) {
                    // A bucket counts toward a day only if its last use falls inside that day's
                    // window, so its foreground time is assigned to the day of its last use.
                    if (usageStats.getPackageName().equals(this.packageName) && usageStats.getLastTimeUsed() >= j && usageStats.getLastTimeUsed() < j2) {
                        totalTimeInForeground += usageStats.getTotalTimeInForeground();
                    }
                }
                Calendar calendar2 = Calendar.getInstance();
                // Window i ends selectedPeriod - 1 - i days back; the one ending now is today's.
                int daysBack = selectedPeriod - 1 - i;
                calendar2.add(5, -daysBack);
                String str;
                if (daysBack == 0) {
                    str = "Today";
                } else {
                    str = simpleDateFormat.format(calendar2.getTime());
                }
                Logger2.log("totalUsage", str);
                // For example, 5,430,000 ms of foreground time gives 90 minutes here and "1:30"
                // below: 5,430 seconds is 1 whole hour, and 90 % 60 leaves 30 minutes.
                arrayList.add(Integer.valueOf((int) (totalTimeInForeground / 60000L)));
                arrayList2.add(String.format(Locale.getDefault(), "%01d:%02d", Long.valueOf((totalTimeInForeground / 1000L) / 3600), Long.valueOf(((totalTimeInForeground / 1000L) / 60) % 60)));
                arrayList3.add(str);
                calendar.add(5, -1);
            }
        }
        // The values are copied into a primitive array because UsageChartData stores minutes as an
        // int[].
        int[] iArr = new int[arrayList.size()];
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] = ((Integer) arrayList.get(i2)).intValue();
        }
        usageChartData.totalMinutes = iArr;
        usageChartData.durationLabels = (String[]) arrayList2.toArray(new String[0]);
        usageChartData.dayLabels = (String[]) arrayList3.toArray(new String[0]);
        return usageChartData;
    }

    /**
     * Looks back one day through daily buckets and keeps the latest lastTimeUsed for the package.
     * If none is found the value stays 0, so the elapsed time is huge and the result is "--".
     */
    public final String getLastUsedText() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) this.context.getSystemService("usagestats");
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, -1);
        long timeInMillis = calendar.getTimeInMillis();
        long jCurrentTimeMillis = System.currentTimeMillis();
        List<UsageStats> listQueryUsageStats = usageStatsManager.queryUsageStats(0, timeInMillis, jCurrentTimeMillis);
        long j = 0;
        if (listQueryUsageStats != null) {
            for (UsageStats usageStats : listQueryUsageStats) {
                if (usageStats.getPackageName().equals(this.packageName) && usageStats.getLastTimeUsed() > j) {
                    j = usageStats.getLastTimeUsed();
                }
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - j;
        String string;
        // The limits are under a minute, under an hour, under a day and under two days. For
        // example, 7,500,000 ms elapsed divides to 2 and gives "2 hours ago", while 65,000 ms
        // gives "1 minute ago".
        if (jCurrentTimeMillis2 < 60000) {
            string = "Just now";
        } else if (jCurrentTimeMillis2 < 3600000L) {
            long j2 = jCurrentTimeMillis2 / 60000L;
            string = j2 + (j2 == 1 ? " minute ago" : " minutes ago");
        } else if (jCurrentTimeMillis2 < 86400000L) {
            long j3 = jCurrentTimeMillis2 / 3600000L;
            string = j3 + (j3 == 1 ? " hour ago" : " hours ago");
        } else {
            string = jCurrentTimeMillis2 < 172800000L ? "Yesterday" : "--";
        }
        return string;
    }

    public final String getVersionText() {
        long longVersionCode;
        PackageManager packageManager = this.context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.packageName, 0);
            String str = packageInfo.versionName;
            // getLongVersionCode exists only from API 28; older releases read the int versionCode
            // field.
            if (Build.VERSION.SDK_INT >= 28) {
                longVersionCode = packageInfo.getLongVersionCode();
            } else {
                longVersionCode = packageInfo.versionCode;
            }
            // For example, version code 42 with version name "1.2" gives "42 (1.2)"; a package
            // that is not found gives "0".
            return longVersionCode + " (" + str + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
