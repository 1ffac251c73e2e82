package mediator;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.gallery.TabPagerAdapter;

/**
 * Keeps the recorder page's tabs in step with its pager: one tab per page, titled from the
 * pager adapter's titles. The page wires the listeners itself and sets attached.
 */
public final class TabMediator {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public RecyclerView.Adapter adapter;
    public boolean attached;

    /** Rebuilds the tabs from the adapter and selects the pager's current page. */
    public void populateTabs() {
        this.tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            if (adapter instanceof TabPagerAdapter) {
                String[] titles = ((TabPagerAdapter) adapter).titles;
                // From API 34 the screenshot page is left out, so the second page is the last title.
                int index = (Build.VERSION.SDK_INT >= 34 && i >= 1) ? i + 1 : i;
                if (index < titles.length) {
                    tab.setText(titles[index]);
                }
            }
            this.tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            int selected = Math.min(this.viewPager.getCurrentItem(), this.tabLayout.getTabCount() - 1);
            if (selected != this.tabLayout.getSelectedTabPosition()) {
                this.tabLayout.selectTab(this.tabLayout.getTabAt(selected));
            }
        }
    }
}
