/*
 * Gives each grid position a span size from the type of the item at that position in the
 * fragment's items list.
 */
package app.panel;

import app.collect.ListConverter;
import androidx.recyclerview.widget.GridLayoutManager;
import app.model.DateHeader;

public final class ScreenshotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ListPanel fragment;

    public ScreenshotSpanSizeLookup(ListPanel fragment) {
        this.fragment = fragment;
    }

    // Date headers take the whole row of three columns.
    @Override
    public final int getSpanSize(int i) {
        // fragment.items is read on every call rather than cached here.
        return ListConverter.asList(fragment.items).get(i) instanceof DateHeader ? 3 : 1;
    }
}
