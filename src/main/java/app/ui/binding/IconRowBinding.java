/*
 * Holds a LinearLayout root and one ImageView child, both supplied by the caller, and returns the
 * root through getRoot to satisfy the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView icon;

    public IconRowBinding(LinearLayout rootLayout, ImageView icon) {
        super();
        this.rootLayout = rootLayout;
        this.icon = icon;
    }

    @Override // ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
