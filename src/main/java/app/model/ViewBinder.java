/*
 * Callbacks to set text on a view by id, look up a view by tag, and attach a ChildFactory into a
 * container.
 */
package app.model;

import android.view.View;

public interface ViewBinder {
    void setLabel(int viewId, String text);
    View findView(String tag);
    void bindChild(String tag, ChildFactory child, int containerId);
}
