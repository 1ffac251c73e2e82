package binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * The views of one storage option row (layout item_storage_option).
 */
public final class ItemStorageOptionBinding {
    public final LinearLayout root;
    public final RadioButton radioButton;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemStorageOptionBinding(LinearLayout root, RadioButton radioButton, TextView subtitleView, TextView titleView) {
        this.root = root;
        this.radioButton = radioButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
