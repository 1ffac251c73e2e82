/*
 * Shows a plain screen whose only behaviour is a toolbar with an up arrow that closes the
 * activity.
 */
package z.billing;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import appbar.ToolbarBinding;

import views.ViewFinder;

public class BillingTermsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558433, null, false);
        // The toolbar is the one view required here; without it onCreate fails with the view's
        // resource name.
        View toolbarView = ViewFinder.findChildViewById(view, 2131361919);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(2131361919);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        // The root must be a LinearLayout for this cast to succeed.
        setContentView((LinearLayout) view);

        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);

        // The up arrow is set only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int idx = item.getItemId();
        // Tapping home calls finish, and the event is still passed to the superclass.
        if (idx == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
