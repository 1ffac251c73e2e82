package z.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.R;
import app.ui.ParamMap;
import app.ui.SettingClickListener;
import z.activity.settings.AboutActivity;
import z.activity.settings.AvoidUnexpectedStopActivity;
import z.activity.settings.ReportIssueActivity;
import z.activity.settings.TutorialActivity;

/**
 * Settings hub: one row per settings screen. Rows handled by SettingClickListener index 0 open the
 * screen their view id maps to in paramMap (the app-update row opens its screen directly); the
 * privacy-policy row uses index 1, which opens the policy link.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Index of the listener that opens a row's screen.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Row view id to the activity class the row opens.
     */
    public final ParamMap paramMap = new ParamMap();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_back);
        }
        this.paramMap.put(R.id.row_avoid_stop, AvoidUnexpectedStopActivity.class);
        this.paramMap.put(R.id.row_tutorial, TutorialActivity.class);
        this.paramMap.put(R.id.row_report_issue, ReportIssueActivity.class);
        this.paramMap.put(R.id.row_about, AboutActivity.class);
        SettingClickListener rowListener = new SettingClickListener(this, DEFAULT_INDEX);
        findViewById(R.id.row_app_update).setOnClickListener(rowListener);
        findViewById(R.id.row_avoid_stop).setOnClickListener(rowListener);
        findViewById(R.id.row_tutorial).setOnClickListener(rowListener);
        findViewById(R.id.row_report_issue).setOnClickListener(rowListener);
        findViewById(R.id.row_about).setOnClickListener(rowListener);
        findViewById(R.id.row_privacy_policy).setOnClickListener(new SettingClickListener(this, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
