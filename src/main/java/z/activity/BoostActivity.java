package z.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.GameModeSettings;
import app.R;

/**
 * Boosts before a game: stops the background processes of the other installed apps, then launches
 * the game named by the "packageName" extra (none, or "direct.launch", only boosts) and counts the
 * launch under "gameLaunchCount" and the game's package name.
 */
public class BoostActivity extends AppCompatActivity {
    /** How long the boost screen shows before the game starts. */
    public static final long BOOST_MILLIS = 1500L;

    public String packageName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity_boost);
        this.packageName = getIntent().getStringExtra("packageName");
        TextView title = findViewById(R.id.main_boost_title);
        title.setText(getString(R.string.main_boosting, appLabel()));
        freeMemory();
        new Handler(Looper.getMainLooper()).postDelayed(this::launchGame, BOOST_MILLIS);
    }

    private boolean hasGame() {
        return this.packageName != null && !this.packageName.equals("direct.launch");
    }

    private CharSequence appLabel() {
        if (hasGame()) {
            PackageManager pm = getPackageManager();
            try {
                return pm.getApplicationLabel(pm.getApplicationInfo(this.packageName, 0));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return getString(R.string.main_boost_device);
    }

    /** Stops the background processes of every other installed app that is not part of the system. */
    public final void freeMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            boolean system = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!system && !app.packageName.equals(getPackageName()) && !app.packageName.equals(this.packageName)) {
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
    }

    /** Starts the game and closes. */
    public final void launchGame() {
        if (isFinishing()) {
            return;
        }
        if (hasGame()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(this.packageName);
            if (launch != null) {
                startActivity(launch);
                // The game activity detail shows this count of launches.
                GameModeSettings settings = GameModeSettings.getInstance();
                String key = "gameLaunchCount" + this.packageName;
                settings.editor.putInt(key, settings.prefs.getInt(key, 0) + 1).apply();
            }
        }
        finish();
    }
}
