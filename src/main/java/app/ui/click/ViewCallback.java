/*
 * Callback for child attach and detach events plus a dismissable check.
 */
package app.ui.click;

import android.view.View;

public interface ViewCallback {
    boolean isDismissable();
    void onViewAttached(View child);
    void onViewDetached(View child);
}
