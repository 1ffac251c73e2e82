/*
 * A ViewPager adapter whose pages are the grid's ready-made RecyclerViews, one per entry of
 * grid.pages. Each page view is also its own key: instantiateItem returns the view it adds, and
 * isViewFromObject compares by identity.
 */
package oa;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.gridview.HorizontalGridView;

/**
 * Pages a HorizontalGridView's page lists (grid.pages) in its pager.
 */
public final class MediaSource extends PagerAdapter {
    public final HorizontalGridView grid;

    public MediaSource(HorizontalGridView grid) {
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return grid.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView page = grid.pages.get(position);
        // A view can have only one parent, so a page still attached elsewhere is detached first.
        // Adding it otherwise would throw IllegalStateException.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    /** Pages are rebuilt whenever the list changes. */
    @Override
    public int getItemPosition(Object object) {
        // After grid.pages changes, notifyDataSetChanged removes every page and adds each one
        // again through instantiateItem.
        return POSITION_NONE;
    }
}
