/*
 * Supplies the four pages of MainActivity's ViewPager2, building a fresh fragment for each
 * position and saving it into a matching activity field, which then holds the latest instance for
 * that page.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gallery.MainTabsFragment;
import app.panel.AdCallbackTask;
import app.ui.netoptimizer.NetOptimizerFragment;
import app.gamemode.GameModeFragment;
import usagestats.AppUsageFragment;
import z.activity.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity mainActivity, MainActivity mainActivity2) {
        // The second activity is the fragment host passed to FragmentStateAdapter; the first is
        // the one whose fields receive the created fragments.
        super(mainActivity2);
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        MainActivity mainActivity = this.activity;
        // Positions 0 to 3 map to net optimizer, main tabs, app usage and game mode; any other
        // position yields null, which getItemCount avoids by reporting 4 pages.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        return null;
                    }
                    mainActivity.controlPanel = new GameModeFragment(mainActivity, new AdCallbackTask(this, 15));
                    return mainActivity.controlPanel;
                }
                mainActivity.overlayManager = new AppUsageFragment();
                return mainActivity.overlayManager;
            }
            mainActivity.panelFragment = new MainTabsFragment(mainActivity);
            return mainActivity.panelFragment;
        }
        mainActivity.mainFragment = new NetOptimizerFragment(mainActivity, mainActivity.bannerController);
        return mainActivity.mainFragment;
    }

    @Override
    public final int getItemCount() {
        return 4;
    }
}
