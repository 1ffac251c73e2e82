package appitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemAppBinding;

/**
 * Holds the views of one app row of the usage list.
 */
public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView largeIcon;
    public final ImageView smallIcon;
    public final TextView usageView;
    public final View card;

    public AppItemViewHolder(ItemAppBinding binding) {
        super(binding.root);
        this.nameView = (TextView) binding.name;
        this.largeIcon = (ImageView) binding.icon;
        this.smallIcon = (ImageView) binding.smallIcon;
        this.usageView = (TextView) binding.usage;
        this.card = binding.card;
    }
}
