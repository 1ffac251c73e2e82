package servers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import layouts.SheetState;

/**
 * A row of the server list: the card, the flag, the signal icon, the name, the check box, the
 * ping and the FREE/PREMIUM badge.
 */
public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final ImageView icon;
    public final ImageView signal;
    public final TextView title;
    public final MaterialCheckBox checkBox;
    public final TextView detail;
    public final TextView badge;

    public ServerViewHolder(SheetState binding) {
        super(binding.root);
        this.card = (MaterialCardView) binding.card;
        this.icon = (ImageView) binding.iconView;
        this.signal = (ImageView) binding.signalView;
        this.title = (TextView) binding.titleText;
        this.checkBox = (MaterialCheckBox) binding.checkBox;
        this.detail = (TextView) binding.detailText;
        this.badge = (TextView) binding.badgeText;
    }
}
