/*
 * Holds direct references to the six views of a product row, so that mode 0 binding in ItemAdapter
 * can set text, badge visibility and checked state without looking views up again. The constructor
 * copies them from a CrosshairBinding whose root must be the MaterialCardView that becomes
 * itemView.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.CrosshairBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout badgeLayout;
    public final MaterialCardView cardView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemViewHolder(CrosshairBinding itemBinding) {
        super((MaterialCardView) itemBinding.root);
        titleView = (TextView) itemBinding.title;
        subtitleView = (TextView) itemBinding.subtitle;
        priceView = (TextView) itemBinding.price;
        cardView = (MaterialCardView) itemBinding.card;
        badgeLayout = (LinearLayout) itemBinding.container;
        statusView = (TextView) itemBinding.status;
    }


}
