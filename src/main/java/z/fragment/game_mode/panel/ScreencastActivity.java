/*
 * Shows four screencast option switches and loads their saved states from GameModeSettings. All
 * four share one FloatingPointListener. The record indicator's visibility follows the
 * image-recording switch. The snapshot panel and snapshot layout follow the snapshot switch, but
 * only below API 34. Saved values are applied last, after the listener is attached.
 */
package z.fragment.game_mode.panel;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import appbar.ToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.binding.NetOptimizerResultBinding;

import toggles.FloatingPointListener;

import views.ViewFinder;

import app.GameModeSettings;

public class ScreencastActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    public GameModeSettings prefs;
    public MaterialSwitch imgRecSwitch;
    public MaterialSwitch snapshotSwitch;
    public MaterialSwitch hideOnSnapshotSwitch;
    public MaterialSwitch hideOnRecordingSwitch;
    public ImageView recordIndicator;
    public LinearLayout snapshotPanel;
    public ConstraintLayout snapshotLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = getLayoutInflater().inflate(2131558453, null, false);

        // Every view the layout must contain is looked up; a missing one aborts with its resource name.
        final ToolbarBinding toolbarBinding = ToolbarBinding.bind(requireView(view, 2131361919));
        requireView(view, 2131362341);
        requireView(view, 2131362342);
        final MaterialSwitch hideOnRecordingView = (MaterialSwitch) requireView(view, 2131362343);
        final MaterialSwitch hideOnSnapshotView = (MaterialSwitch) requireView(view, 2131362344);
        requireView(view, 2131362403);
        requireView(view, 2131362539);
        requireView(view, 2131362540);
        requireView(view, 2131362541);
        requireView(view, 2131362542);
        final MaterialSwitch imgRecView = (MaterialSwitch) requireView(view, 2131362774);
        final NetOptimizerResultBinding indicatorLayout = NetOptimizerResultBinding.bind(requireView(view, 2131362821));
        requireView(view, 2131362888);
        final ConstraintLayout snapshotView = (ConstraintLayout) requireView(view, 2131362889);
        final MaterialSwitch snapshotSwitchView = (MaterialSwitch) requireView(view, 2131362890);
        requireView(view, 2131363086);
        requireView(view, 2131363087);
        requireView(view, 2131363101);
        setContentView((LinearLayout) view);
        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }
        // Fetched after the views are bound but before the saved states are read below.
        prefs = GameModeSettings.getInstance();
        imgRecSwitch = imgRecView;
        snapshotSwitch = snapshotSwitchView;
        hideOnSnapshotSwitch = hideOnSnapshotView;
        hideOnRecordingSwitch = hideOnRecordingView;
        recordIndicator = (ImageView) indicatorLayout.iconToggle;
        snapshotPanel = (LinearLayout) indicatorLayout.contentLayout;
        snapshotLayout = snapshotView;

        // One listener instance, variant 5, serves all four switches.
        final FloatingPointListener delegate = new FloatingPointListener(this, 5);
        imgRecSwitch.setOnCheckedChangeListener(delegate);
        snapshotSwitch.setOnCheckedChangeListener(delegate);
        hideOnSnapshotSwitch.setOnCheckedChangeListener(delegate);
        hideOnRecordingSwitch.setOnCheckedChangeListener(delegate);
        // These visibilities follow the checked states inflated from the layout, since the saved
        // values are applied only below; INVISIBLE keeps the indicator's space, while GONE removes
        // the snapshot views from layout.
        recordIndicator.setVisibility(imgRecSwitch.isChecked()
                ? View.VISIBLE : View.INVISIBLE);
        // Snapshot views appear only when the switch is on and the platform is below API 34: a
        // checked switch shows them on API 33 and hides them on API 34 or later.
        snapshotPanel.setVisibility(snapshotSwitch.isChecked() &&
                Build.VERSION.SDK_INT < 34 ? View.VISIBLE : View.GONE);
        snapshotLayout.setVisibility(
                snapshotSwitch.isChecked() &&
                        Build.VERSION.SDK_INT < 34 ? View.VISIBLE : View.GONE);

        // Applied after the listener is attached, so each saved value that differs from the
        // layout's state fires it; every option defaults to on except hide on recording.
        final boolean recState = prefs.prefs.getBoolean("panelScreencastEnableImgRec", true);
        imgRecSwitch.setChecked(recState);
        final boolean snapshotState = prefs.prefs.getBoolean("panelScreencastEnableSnapshot", true);
        snapshotSwitch.setChecked(snapshotState);
        final boolean hideOnSnapshotState = prefs.prefs.getBoolean("panelScreencastEnableHideOnSnapshot", true);
        hideOnSnapshotSwitch.setChecked(hideOnSnapshotState);
        final boolean hideOnRecordingState = prefs.prefs.getBoolean("panelScreencastEnableHideOnRecording", false);
        hideOnRecordingSwitch.setChecked(hideOnRecordingState);
    }

    // Finds a child view the layout must contain, failing with the missing view's resource name.
    private static View requireView(View root, int id) {
        final View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
