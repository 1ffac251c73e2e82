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
import androidx.fragment.app.V_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.q_2;
import androidx.preference.u_2;
import androidx.preference.v_2;
import androidx.recyclerview.widget.y_2;

public class AboutActivity extends AppCompatActivity {

    /**
     * Preference list showing version details.
     */
    public static class AboutPreferenceFragment extends q_2 {
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = super.onCreateView(layoutInflater, viewGroup, bundle);
            this.d.addItemDecoration(new y_2(viewGroup.getContext()));
            return view;
        }

        /**
         * Inflates the preference XML, installs it as the manager's screen, then fills in the
         * version entries.
         */
        @Override
        public final void g() {
            v_2 manager = this.c;
            if (manager == null) {
                // The manager only exists after the base fragment's onCreate; calling earlier is
                // an error.
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = requireContext();
            PreferenceScreen rootScreen = this.c.g;
            // The manager flag is held true only while the XML is inflated and reset afterwards.
            manager.e = true;
            u_2 preferenceInflater = new u_2(context, manager);
            XmlResourceParser xml = context.getResources().getXml(2132213769);
            PreferenceGroup inflatedGroup;
            try {
                inflatedGroup = preferenceInflater.c(xml, rootScreen);
            } finally {
                xml.close();
            }
            PreferenceScreen screen = (PreferenceScreen) inflatedGroup;
            screen.m(manager);
            SharedPreferences.Editor editor = manager.d;
            // There may be no pending editor; it is applied only when present.
            if (editor != null) {
                editor.apply();
            }
            manager.e = false;
            v_2 currentManager = this.c;
            PreferenceScreen currentScreen = currentManager.g;
            // The screen is replaced only if it changed, and the previous one is released first.
            if (screen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.p();
                }
                currentManager.g = screen;
                this.e = true;
                if (this.f) {
                    Handler handler = this.h;
                    // Keeps at most one message 1 queued, however often the screen changes.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            v_2 versionManager = this.c;
            Preference betaVersion = null;
            // Each lookup yields null if the manager, screen or key is absent; null entries are
            // skipped below. The keys must match the XML exactly.
            Preference gameModeVersion = (versionManager == null || (currentScreen = versionManager.g) == null) ? null : currentScreen.B("pref_gamemode_version");
            v_2 appVersionManager = this.c;
            Preference appVersion = (appVersionManager == null || (currentScreen = appVersionManager.g) == null) ? null : currentScreen.B("pref_application_version");
            v_2 betaManager = this.c;
            if (betaManager != null && (currentScreen = betaManager.g) != null) {
                betaVersion = currentScreen.B("pre_beta_version");
            }
            if (gameModeVersion != null) {
                gameModeVersion.y("0.1.0-rc175");
            }
            if (appVersion != null) {
                appVersion.y("0.1.0");
            }
            if (betaVersion != null) {
                // The title is written and refreshed only when it differs, which avoids a
                // redundant update.
                if (!TextUtils.equals("Release Version", betaVersion.h)) {
                    betaVersion.h = "Release Version";
                    betaVersion.j();
                }
                betaVersion.y(String.valueOf(175));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        Toolbar toolbar = (Toolbar) findViewById(2131363034);
        setSupportActionBar(toolbar);
        if (g() != null) {
            g().T(true);
            g().V(2131231091);
        }
        V_2 fragmentManager = d();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // The about fragment fills the container view with an empty tag.
        transaction.c(2131362304, new AboutPreferenceFragment(), "", 1);
        transaction.e(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
