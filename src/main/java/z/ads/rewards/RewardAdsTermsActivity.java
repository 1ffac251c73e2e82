/*
 * Static terms page. It inflates its layout and requires the toolbar host view, failing with that
 * view's resource name if it is absent. It binds the host through ToolbarBinding and uses the
 * bound toolbar as the action bar, whose back arrow finishes the activity.
 */
package z.ads.rewards;

import app.R;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import appbar.ToolbarBinding;

import views.ViewFinder;

public class RewardAdsTermsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_reward_ads_terms, null, false);
        
        // Checked before binding, so a layout without the host fails with a readable resource name
        // rather than inside ToolbarBinding.
        View toolbarHost = ViewFinder.find(rootView, R.id.toolbarHostTerms);
        if (toolbarHost == null) {
             throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarHostTerms));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarHost);

        // The layout root must be a LinearLayout, or the cast throws ClassCastException.
        setContentView((LinearLayout) rootView);
        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_reward);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
