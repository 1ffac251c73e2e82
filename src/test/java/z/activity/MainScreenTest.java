/*
 * Robolectric tests of MainActivity's bottom navigation and of its startActivityWithAd path. The
 * first test clicks each navigation item and checks the section title, the pager index and that
 * the matching fragment is resumed and visible. The second checks that, with ads off, the intent
 * is started only once the looper runs and no ad loader is created.
 */
package z.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.HostStorage;
import app.R;

/** The launcher activity: its bottom navigation and the start of a screen behind an ad. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void bottomNavigationShowsEachPage() {
        // The recorder page needs a primary storage volume when it is built.
        HostStorage.addPrimaryVolume();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.pager);
        TextView section = main.findViewById(R.id.sectionView);
        int[] items = {R.id.nav_recorder, R.id.nav_activity, R.id.nav_mode, R.id.nav_launcher};
        String[] names = {"Recorder", "Activity", "Mode", "Launcher"};
        // Pager index for each item: recorder 1, activity 2, mode 3, launcher 0.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(names[i], section.getText().toString());
            assertEquals(pages[i], pager.getCurrentItem());
            // Fragments listed by pager index, so created[pages[i]] is the page expected for item
            // i.
            Fragment[] created = {main.mainFragment, main.panelFragment, main.overlayManager, main.controlPanel};
            Fragment shown = created[pages[i]];
            assertTrue(names[i], shown.isResumed() && shown.getView().isShown());
        }
        // After the final click on Launcher, the recorder page is no longer resumed.
        assertFalse(main.panelFragment.isResumed());
    }

    @Test
    public void startActivityWithAdStartsTheScreenAtOnceWhileAdsAreOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(main, SettingActivity.class);
        main.startActivityWithAd(intent);
        // The start is posted rather than immediate: nothing is started until the looper runs, and
        // then the very same Intent object is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(intent, shadowOf(main).getNextStartedActivity());
        assertNull(main.adLoader);
        assertFalse(main.prefs.prefs.getBoolean("admobAdServingEnabled", false));
    }
}
