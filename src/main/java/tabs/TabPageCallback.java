/*
 * onPageScrollStateChanged keeps the last two scroll states, and the other callbacks read that
 * pair to decide whether tab text and indicator follow the pager, so a settle that began from idle
 * is not tracked step by step.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Moves the tab indicator and the selected tab as the pager scrolls and settles.
 */
public final class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Weak, so the callback does not keep the tabs alive; once they are collected, both callbacks
     * do nothing.
     */
    public final WeakReference<TabLayout> tabLayoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabPageCallback(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = this.tabLayoutRef.get();
        if (tabLayout != null) {
            // Example: IDLE to SETTLING, as when a tab tap moves the pager, gives false and false;
            // DRAGGING to SETTLING gives true and true.
            boolean updateText = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING
                    || this.previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = !(this.scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && this.previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = this.tabLayoutRef.get();
        // Skips a tab that is already selected and any position past the last tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            boolean updateIndicator = this.scrollState == ViewPager2.SCROLL_STATE_IDLE
                    || (this.scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && this.previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
        }
    }
}
