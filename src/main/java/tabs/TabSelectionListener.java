package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.gallery.MainTabsFragment;

/**
 * Tab listener of the recorder page. Kind 1 (target a ViewPager2) turns the pager to the picked
 * tab; kind 2 (target the MainTabsFragment) shows the record button on the list tabs and hides it
 * on the settings tab, the last one.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (this.kind == 1) {
            ((ViewPager2) this.target).setCurrentItem(tab.getPosition(), true);
        } else {
            MainTabsFragment fragment = (MainTabsFragment) this.target;
            if (fragment.fab == null || fragment.tabLayout == null) {
                return;
            }
            if (tab.getPosition() == fragment.tabLayout.getTabCount() - 1) {
                fragment.fab.hide();
            } else {
                fragment.fab.show();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
