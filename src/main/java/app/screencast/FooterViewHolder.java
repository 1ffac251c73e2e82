/*
 * View holder for a RecyclerView row built from a ToolbarBinding, keeping its root layout and the
 * label text view.
 */
package app.screencast;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appbar.ToolbarBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelView;

    public FooterViewHolder(ToolbarBinding binding) {
        super((LinearLayout) binding.root);
        this.labelView = (TextView) binding.label;
    }
}
