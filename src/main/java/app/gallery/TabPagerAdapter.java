/*
 * Supplies the pages of MainTabsFragment's pager and records each newly built page in the owner's
 * matching field. Below API 34 there are three pages: video, screenshot and settings. From API 34
 * on there are two, with settings at position 1.
 */
package app.gallery;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.panel.ListPanel;
import app.panel.ScreencastSettingsFragment;
import app.panel.VideoPanel;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Only the length is read here, giving 3 pages below API 34 and 2 otherwise.
     */
    public final String[] titles = {"Video", "Screenshot", "Settings"};
    public final MainTabsFragment owner;

    public TabPagerAdapter(MainTabsFragment owner, FragmentActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public final Fragment createFragment(int position) {
        MainTabsFragment owner = this.owner;
        if (position == 0) {
            return owner.videoFragment = new VideoPanel();
        } else if (position == 1) {
            // From API 34 on the count is 2, so position 1 is the last page and takes the settings
            // role, and position 2 is never requested.
            if (Build.VERSION.SDK_INT >= 34) {
                return owner.settingsFragment = new ScreencastSettingsFragment(owner.presenter);
            } else {
                return owner.screenshotFragment = new ListPanel();
            }
        } else if (position == 2) {
            return owner.settingsFragment = new ScreencastSettingsFragment(owner.presenter);
        } else {
            return null;
        }
    }

    @Override
    public final int getItemCount() {
        int sdk = Build.VERSION.SDK_INT;
        String[] titles = this.titles;
        // The screenshot tab is not shown from API 34 on.
        return sdk < 34 ? titles.length : titles.length - 1;
    }
}
