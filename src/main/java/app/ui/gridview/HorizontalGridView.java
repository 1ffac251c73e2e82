/*
 * Splits the entry list of an `AdapterBase` into fixed-size pages and shows them side by side in a
 * `ViewPager`, with an indicator along the bottom edge and an empty-state `TextView` on top. Each
 * page is a `RecyclerView` with a `GridLayoutManager` of `spanCount` columns, kept in `pages` and
 * fed by a `GridPageAdapter`. The pager's adapter is one `MediaSource` built with this view and
 * set again on every refresh. `setAdapter` rebuilds the pages, keeps the current position where it
 * can, rebinds the indicator and switches between the grid and the empty message. `onMeasure`
 * sizes the pager to the tallest page.
 */
package app.ui.gridview;

import H6.IndicatorObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ma.IndicatorView;

import ui.adapter.AdapterBase;

import oa.GridPageAdapter;
import oa.ItemsAdapter;
import oa.MediaSource;
import oa.OnClickItemListener;

import app.Styleables;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * A view that contains a {@link PagerView} and an {@link IndicatorView}.
 *
 * <p>
 * This view will handle the indicator automatically: when the adapter is changed, the
 * indicator will also be updated.
 */
public class HorizontalGridView extends FrameLayout {

    public final IndicatorView indicator;
    public final TextView emptyView;
    public final MediaSource pagerAdapter;
    public ItemsAdapter adapter;
    public List<RecyclerView> pages;
    public final ViewPager pager;
    public OnClickItemListener clickListener;
    private AppInfo directLaunchEntry;
    /**
     * Created once on the first non-empty `setAdapter` call and registered on the pager's adapter
     * only then, so repeated calls do not stack observers.
     */
    private DataSetObserver indicatorObserver;
    public final int itemsPerPage;
    public final int spanCount;

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attribute indexes follow `Styleables.grid_view_style`. Missing indicator dimensions fall
        // back to 0 px, and paging falls back to 10 items in 5 columns, which gives two rows per
        // page.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.grid_view_style, 0, 0);
        // indicator style
        int indicatorHeight = typedArray.getDimensionPixelOffset(5, 0);
        int indicatorWidth = typedArray.getDimensionPixelOffset(7, 0);
        int indicatorPaddingTop = typedArray.getDimensionPixelOffset(6, 0);
        itemsPerPage = typedArray.getInt(2, 10);
        spanCount = typedArray.getInt(3, 5);
        typedArray.recycle();

        emptyView = new TextView(context);
        FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(emptyParams);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);

        indicator = new IndicatorView(context, attrs);
        FrameLayout.LayoutParams indicatorParam = new FrameLayout.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorParam.topMargin = indicatorPaddingTop;
        indicatorParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(indicatorParam);
        // Hidden until `setAdapter` finds at least one entry.
        indicator.setVisibility(GONE);
        pager = new ViewPager(context);
        pager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        pager.setOverScrollMode(OVER_SCROLL_NEVER);
        pages = new ArrayList<>();
        pagerAdapter = new MediaSource(this);
        pager.setAdapter(pagerAdapter);
        // A `FrameLayout` draws its children in the order they were added, so the empty view sits
        // above the indicator, and the indicator sits above the pager.
        addView(pager);
        addView(indicator);
        addView(emptyView);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each page is measured with an UNSPECIFIED height to get its natural height, and the
        // tallest one wins. For example, pages of 300 and 180 px give 300. With no pages the
        // result is 0.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxHeight) maxHeight = h;
        }

        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        // Storing the height in the layout params matters because `super.onMeasure` measures the
        // pager again from these params, not from the measure call just below.
        layoutParams.height = maxHeight;
        pager.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, mode));

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the adapter whose items are laid out as grid pages in the {@link PagerView}.
     *
     * @param adapter the adapter providing the items to show
     */
    public void setAdapter(ItemsAdapter adapter) {
        this.adapter = adapter;
        // A null adapter is stored, but the pages, pager and visibility stay as they were.
        if (this.adapter != null) {
            // Only AdapterBase is handled here; any other ItemsAdapter fails with
            // ClassCastException.
            AdapterBase appListAdapter = (AdapterBase) this.adapter;
            // Direct launch is on unless the preference is explicitly false.
            boolean directLaunchEnabled = appListAdapter.settings.preferences.getBoolean("enableGameLauncherDirectLaunch", true);
            ArrayList<AppInfo> apps = appListAdapter.entries;
            if (directLaunchEnabled) {
                String label = appListAdapter.context.getString(2131951902);
                // The entry goes into the adapter's own list; the one added by an earlier call is
                // taken out first, so only one entry sits at the front.
                apps.remove(directLaunchEntry);
                directLaunchEntry = new AppInfo(label, "direct.launch", true);
                apps.add(0, directLaunchEntry);
            }
            if (apps != null && !apps.isEmpty()) {
                // The page count rounds up. For example, 23 entries at 10 per page give ceil(2.3)
                // = 3 pages, and the last page holds 3 entries.
                int count = (int) Math.ceil(apps.size() * 1f / itemsPerPage);
                int prevCount = pages.size();
                for (int i = 0; i < count; i++) {
                    ArrayList<AppInfo> partialList = new ArrayList<>();
                    // The final page's slice ends at the list size instead of a full page.
                    if ((i + 1) * itemsPerPage > apps.size()) {
                        partialList.addAll(apps.subList(i * itemsPerPage, apps.size()));
                    } else {
                        partialList.addAll(apps.subList(i * itemsPerPage, (i + 1) * itemsPerPage));
                    }
                    // A new `RecyclerView` is created only for an index past the existing pages.
                    // An existing page keeps its view, and its adapter's item list is replaced in
                    // place and then notified.
                    if (pages.size() < (i + 1)) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
                        RecyclerView recyclerView = new RecyclerView(getContext());
                        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(new GridPageAdapter(this, partialList, i));
                        pages.add(recyclerView);
                    } else {
                        GridPageAdapter pageAdapter = (GridPageAdapter) pages.get(i).getAdapter();
                        if (pageAdapter != null) {
                            ArrayList<AppInfo> items = pageAdapter.items;
                            items.clear();
                            items.addAll(partialList);
                            pageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Trailing pages from an earlier, longer list are dropped by keeping a sub-list
                // view of the first `count` pages.
                if (count < pages.size()) {
                    pages = pages.subList(0, count);
                }
                // The current item is clamped only when the page count shrank. For example, being
                // on item 2 when 3 pages drop to 1 gives min(2, 1) = 1. Otherwise the current item
                // is kept as is.
                int pos = count < prevCount ? Math.min(pager.getCurrentItem(), count) : pager.getCurrentItem();
                // update pager and indicator
                pager.setAdapter(pagerAdapter);
                if (pager.getAdapter() == null) {
                    throw new IllegalStateException("ViewPager has no adapter set.");
                }
                try {
                    indicator.viewPager = pager;
                    // The listener is removed before it is added, so repeated `setAdapter` calls
                    // leave exactly one registration.
                    pager.removeOnPageChangeListener(indicator.pageChangeListener);
                    pager.addOnPageChangeListener(indicator.pageChangeListener);
                    PagerAdapter boundAdapter = indicator.viewPager.getAdapter();
                    if (indicatorObserver == null) {
                        indicatorObserver = new IndicatorObserver(indicator, 4);
                        boundAdapter.registerDataSetObserver(indicatorObserver);
                    }
                    indicator.setOrientation(0);
                    indicator.refresh();
                } catch (Exception e) {
                    Log.e("ViewPagerIndicator2", IndicatorView.stackTraceToString(e));
                }
                pager.setCurrentItem(pos);

                indicator.setVisibility(VISIBLE);
                emptyView.setVisibility(GONE);
            } else {
                // Clearing the pages and notifying the adapter lets the pager and the indicator's
                // observer see that the pages are gone before the empty message is shown.
                pages.clear();
                // let the pager and its observers know that the pages are gone
                pagerAdapter.notifyDataSetChanged();
                indicator.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                emptyView.setText("No Games Added!");
                pager.setAdapter(pagerAdapter);
            }
        }
    }

    /**
     * Sets the {@link OnClickItemListener} to receive the events when h-grid item is clicked.
     *
     * @param listener Listener called when a page item is clicked.
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        // The listener is only stored here and is not read in this class.
        clickListener = listener;
    }
}
