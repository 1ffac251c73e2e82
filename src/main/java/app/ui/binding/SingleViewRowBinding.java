/*
 * Binds an already inflated LinearLayout row to its single required child. If the child lookup
 * returns null, it fails with a NullPointerException that names the missing resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class SingleViewRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final View contentView;

    public SingleViewRowBinding(LinearLayout rootLayout, View contentView) {
        super();
        this.rootLayout = rootLayout;
        this.contentView = contentView;
    }

    /**
     * Only the child is checked for null. The root is cast to LinearLayout after that check, so a
     * root of another type throws ClassCastException.
     */
    public static SingleViewRowBinding bind(View view) {
        View contentView = ViewFinder.findChildView(view, 2131362415);
        if (contentView == null) {
            String resourceName = view.getResources().getResourceName(2131362415);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new SingleViewRowBinding((LinearLayout) view, contentView);
        }
    }

    @Override // ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
