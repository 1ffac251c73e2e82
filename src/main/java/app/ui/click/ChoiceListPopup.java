package app.ui.click;

import android.content.Context;
import android.widget.AbsListView;

import androidx.appcompat.widget.A0_2;

public final class ChoiceListPopup extends A0_2 {
    public final Context context;
    public final ColorSpinnerAdapter helper;

    public ChoiceListPopup(Context context) {
        super(context, null, 2130969481);
        this.context = context;
        // The adapter is built around this popup.
        helper = new ColorSpinnerAdapter(this);
    }

    // The list only exists after the first show, so single choice is set then and the popup is shown again.
    @Override
    public final void g() {
        // Only the first call shows twice; later calls reach just the final show.
        if (this.d == null) {
            super.g();
            AbsListView absListView = this.d;
            if (absListView != null) {
                absListView.setChoiceMode(1);
            }
        }
        super.g();
    }
}
