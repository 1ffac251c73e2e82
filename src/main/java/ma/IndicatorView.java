/*
 * A centred row of oval dots, one per page of viewPager. The owner sets viewPager, calls refresh()
 * whenever the pager's adapter or page count changes, and adds pageChangeListener to the pager;
 * nothing here registers it. select() recolours every dot and keeps the position in selected. The
 * class also offers a static helper that turns a throwable's stack trace into text.
 */
package ma;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.R;

/**
 * A row of dots, one per page of viewPager, the current one highlighted. refresh() rebuilds the
 * dots from the pager's adapter; pageChangeListener moves the highlight.
 */
public class IndicatorView extends LinearLayout {
    public ViewPager viewPager;
    public int selected = 0;
    /**
     * This listener only moves the highlight, and only once the owner has added it to the pager.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Rebuilds one dot per page and highlights the pager's current page. */
    public void refresh() {
        removeAllViews();
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        int count = adapter != null ? adapter.getCount() : 0;
        // Each dot is 8dp in pixels, with half a dot of margin on each side. At density 2.75 that
        // is 22 px dots, 11 px per side, so neighbouring dots sit 22 px apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            // Each dot gets its own drawable, so select() can colour one dot without changing the
            // others.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot);
        }
        // Without a pager, position 0 is highlighted. With no pages there are no dots, and nothing
        // is coloured.
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /**
     * A position outside 0 to count-1 leaves every dot idle. The cast assumes every child was
     * added by refresh().
     */
    public void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            shape.setColor(getContext().getColor(i == position ? R.color.accent_blue : R.color.netopt_dot_idle));
        }
    }

    /**
     * printStackTrace writes the full trace, including its causes, into the StringWriter. It comes
     * back as one string.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
