package app.model;

import java.util.List;

/**
 * A day's header row in the recorder's lists: the day as shown ("dd MMMM yyyy") and the items
 * filed under it.
 */
public final class DateHeader {
    public final String title;
    public final List items;

    public DateHeader(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
