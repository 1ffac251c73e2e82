/*
 * View holder for a RecyclerView header built from a ToolbarBinding, exposing its label text view
 * as the title.
 */
package app.screencast;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appbar.ToolbarBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public HeaderViewHolder(ToolbarBinding binding) {
        super((LinearLayout) binding.root);
        this.titleView = (TextView) binding.label;
    }
}
