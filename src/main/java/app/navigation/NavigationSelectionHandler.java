package app.navigation;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;

import z.activity.MainActivity;

/**
 * The bottom navigation's listener: each item shows its page of the pager, names it in the toolbar
 * and makes it the activity's current page. The pager index of each item is its position in
 * itemIds.
 */
public final class NavigationSelectionHandler implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;
    public final TextView titleView;
    public final int[] itemIds;
    public final TextView sectionView;
    public final ViewPager2 pager;

    public NavigationSelectionHandler(MainActivity activity, TextView titleView, int[] itemIds, TextView sectionView, ViewPager2 pager) {
        this.activity = activity;
        this.titleView = titleView;
        this.itemIds = itemIds;
        this.sectionView = sectionView;
        this.pager = pager;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        this.titleView.setText("Game");
        int itemId = item.getItemId();
        int[] ids = this.itemIds;
        TextView section = this.sectionView;
        ViewPager2 viewPager = this.pager;
        if (itemId == ids[0]) {
            section.setText("Launcher");
            viewPager.setCurrentItem(0, false);
            this.activity.currentPage = this.activity.mainFragment;
        } else if (itemId == ids[1]) {
            section.setText("Recorder");
            viewPager.setCurrentItem(1, false);
            this.activity.currentPage = this.activity.panelFragment;
        } else if (itemId == ids[2]) {
            section.setText("Activity");
            viewPager.setCurrentItem(2, false);
            // The activity page reloads its usage list before it becomes current.
            if (this.activity.overlayManager != null) {
                this.activity.overlayManager.onResume();
            }
            this.activity.currentPage = this.activity.overlayManager;
        } else if (itemId == ids[3]) {
            section.setText("Mode");
            viewPager.setCurrentItem(3, false);
            this.activity.currentPage = this.activity.controlPanel;
        } else {
            return false;
        }
        return true;
    }
}
