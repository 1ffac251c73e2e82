package app.panel;

import app.collect.ListConverter;
import events.SpanLookup;
import app.model.DateHeader;

public final class ScreenshotSpanSizeLookup extends SpanLookup {
    public final ListPanel fragment;

    public ScreenshotSpanSizeLookup(ListPanel fragment) {
        this.fragment = fragment;
    }

    // Date headers take the whole row of three columns.
    @Override
    public final int getSpanSize(int i) {
        // Any other item takes one column. i must be a valid index into entries.
        return ListConverter.asList(fragment.entries).get(i) instanceof DateHeader ? 3 : 1;
    }
}
