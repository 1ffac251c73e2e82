/*
 * About screen. The activity sets up the toolbar and, only on first creation, adds a preference
 * fragment. The fragment inflates the about entries from XML, adds dividers between list rows, and
 * fills three entries with fixed version text.
 */
package z.activity.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;

public class AboutActivity extends AppCompatActivity {

    /**
     * The fragment is static and nested, so the fragment manager can recreate it through its
     * no-argument constructor after a configuration change.
     */
    public static class AboutPreferenceFragment extends PreferenceFragmentCompat {
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = super.onCreateView(layoutInflater, viewGroup, bundle);
            // The container passed in must be non-null, because its context is used to build the
            // divider.
            getListView().addItemDecoration(new DividerItemDecoration(viewGroup.getContext(), DividerItemDecoration.VERTICAL));
            return view;
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(2132213769);
            PreferenceScreen currentScreen;
            PreferenceManager versionManager = getPreferenceManager();
            Preference betaVersion = null;
            // Each lookup guards against a missing manager or screen. A key absent from the XML
            // also yields null, and that entry is then skipped below.
            Preference gameModeVersion = (versionManager == null || (currentScreen = versionManager.getPreferenceScreen()) == null) ? null : currentScreen.findPreference("pref_gamemode_version");
            PreferenceManager appVersionManager = getPreferenceManager();
            Preference appVersion = (appVersionManager == null || (currentScreen = appVersionManager.getPreferenceScreen()) == null) ? null : currentScreen.findPreference("pref_application_version");
            PreferenceManager betaManager = getPreferenceManager();
            if (betaManager != null && (currentScreen = betaManager.getPreferenceScreen()) != null) {
                betaVersion = currentScreen.findPreference("pre_beta_version");
            }
            if (gameModeVersion != null) {
                gameModeVersion.setSummary("0.1.0-rc175");
            }
            if (appVersion != null) {
                appVersion.setSummary("0.1.0");
            }
            // The beta entry always ends up titled "Release Version", with 175 as its summary. The
            // title is only set when it differs.
            if (betaVersion != null) {
                if (!TextUtils.equals("Release Version", betaVersion.getTitle())) {
                    betaVersion.setTitle("Release Version");
                }
                betaVersion.setSummary(String.valueOf(175));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        Toolbar toolbar = (Toolbar) findViewById(2131363034);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231091);
        }
        // With saved state, the fragment manager restores the earlier fragment itself. Adding a
        // new one only on first creation prevents a duplicate.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(2131362304, new AboutPreferenceFragment(), "");
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Finishes on this fixed menu id, then still passes the item on to the superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
