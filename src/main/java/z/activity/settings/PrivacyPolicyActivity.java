/*
 * Shows a policy page bundled in the app's assets inside a WebView, after checking that the
 * toolbar and the WebView both exist. onDestroy detaches, clears and destroys the WebView and
 * drops the field.
 */
package z.activity.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import appbar.ToolbarBinding;

import app.callbacks.PolicyWebViewClient;

import views.ViewFinder;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558464, null, false);
        // Id of the first required view that turns out to be missing
        int missingId = 2131361953;
        View toolbarView = ViewFinder.findChildViewById(root, 2131361953);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            // The toolbar is checked first, so a layout missing both views reports the toolbar's
            // id.
            WebView webView = (WebView) ViewFinder.findChildViewById(root, 2131363168);
            if (webView != null) {
                setContentView((LinearLayout) root);
                setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(2131231091);
                }
                this.webView = webView;
                WebSettings settings = webView.getSettings();
                // DOM storage and overview mode are turned on, and zoom controls are both enabled
                // and displayed.
                settings.setDomStorageEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(true);
                this.webView.setWebViewClient(new PolicyWebViewClient());
                this.webView.setScrollBarStyle(0);
                this.webView.loadUrl("file:///android_asset/policy.html");
                return;
            }
            missingId = 2131363168;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(this.webView);
            this.webView.clearCache(true);
            this.webView.clearHistory();
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
