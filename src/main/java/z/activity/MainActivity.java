package z.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.GameModeSettings;
import app.R;
import app.navigation.NavigationSelectionHandler;

/**
 * The launcher: a toolbar over the pager of the four pages (launcher, recorder, activity, game
 * mode), chosen by the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {
    public final GameModeSettings prefs = GameModeSettings.getInstance();
    public TextView proLabel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.proLabel = findViewById(R.id.proLabel);
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setUserInputEnabled(false);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(new NavigationSelectionHandler(this, findViewById(R.id.titleView),
                new int[]{R.id.nav_launcher, R.id.nav_recorder, R.id.nav_activity, R.id.nav_mode},
                findViewById(R.id.sectionView), pager));
        navigation.setSelectedItemId(R.id.nav_launcher);
    }
}
