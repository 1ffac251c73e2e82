/*
 * Video list row holder that takes eleven views from a VideoItemBinding once at construction, so
 * binding code and VideoClickListener read fields instead of looking views up. It also keeps the
 * owning ItemAdapter, whose extra VideoClickListener uses to reach the hosting panel.
 */
package app.screencast;

import videoitem.VideoItemBinding;

import app.adapter.ItemAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView durationView;
    /**
     * Overflow icon; mode 0 of VideoClickListener opens the options dialog.
     */
    public final ImageView moreIcon;
    /**
     * VideoClickListener casts this presenter's extra to WorkManagerLock to find the hosting
     * VideoPanel and its adapter.
     */
    public final ItemAdapter presenter;
    public final TextView resolutionView;
    public final TextView sizeView;
    public final TextView sourceView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView tagView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public VideoViewHolder(ItemAdapter presenter, VideoItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.presenter = presenter;
        this.thumbnailView = (ImageView) binding.thumbnail;
        this.titleView = (TextView) binding.title;
        this.subtitleView = (TextView) binding.subtitle;
        this.dateView = (TextView) binding.date;
        this.sizeView = (TextView) binding.size;
        this.durationView = (TextView) binding.duration;
        this.statusView = (TextView) binding.status;
        this.resolutionView = (TextView) binding.resolution;
        this.sourceView = (TextView) binding.source;
        this.tagView = (TextView) binding.tag;
        this.moreIcon = (ImageView) binding.more;
    }
}
