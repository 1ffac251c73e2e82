package app.screencast;

import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ItemAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingBinding;

/**
 * View holder for a thumbnail row that keeps the owning ItemAdapter plus the image and title views
 * taken from a BillingBinding.
 */
public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Held so click handling can reach the adapter that created this row.
     */
    public final ItemAdapter presenter;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public ThumbnailViewHolder(ItemAdapter presenter, BillingBinding binding) {
        super((ConstraintLayout) binding.root);
        this.presenter = presenter;
        this.thumbnailView = (ImageView) binding.image;
        this.titleView = (TextView) binding.title;
    }
}
