/*
 * RecyclerView adapter whose list mode is fixed by the viewType given at construction. Mode 0
 * lists subscription products from PurchaseData, mode 1 lists screenshots under DateHeader rows,
 * and mode 2 lists videos under DateHeader rows. In modes 1 and 2, getItemViewType marks headers
 * as type 0. onCreateViewHolder and onBindViewHolder branch first on the mode and then on that
 * type, so all three methods must stay in step. Binding copies item fields into holder views and
 * attaches ClickHandler, ControlPanelClickListener or VideoClickListener instances that carry the
 * item.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.GameModeSettings;
import app.billing2.PurchaseData;
import billing.BillingBinding;
import app.databinding.CrosshairBinding;
import videoitem.VideoItemBinding;
import appbar.ToolbarBinding;
import z.fragment.game_recorder.model.Screenshot;
import z.fragment.game_recorder.model.Video;
import app.drarario.tasks.MediaLoaderTask;
import app.model.DateHeader;
import app.panel.ControlPanelClickListener;
import app.screencast.FooterViewHolder;
import app.screencast.HeaderViewHolder;
import app.screencast.ThumbnailViewHolder;
import app.screencast.VideoClickListener;
import app.screencast.VideoViewHolder;
import app.text.AppendUtils;
import app.text.ValueFormatter;
import app.ui.listeners.DispatchingCallback;
import views.ViewFinder;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the list mode for the whole adapter; it is final, so an adapter never changes mode
     * after construction.
     */
    public final int viewType;
    /**
     * Held as Object: it is cast to Context for inflation and toasts, and in mode 0 ClickHandler
     * casts it to BillingListener, so there it must be both.
     */
    public Object context;
    /**
     * Raw list whose element types depend on the mode: PurchaseData in mode 0, DateHeader or
     * Screenshot in mode 1, DateHeader or Video in mode 2. Any other type fails with
     * ClassCastException when its row is bound.
     */
    public ArrayList items;
    /**
     * Read only in mode 0, where it is cast to GameModeSettings to decide each product row's
     * badge, checked state and click listener.
     */
    public Object extra;


    /**
     * Leaves context, items and extra null in mode 0, so these public fields must be assigned
     * before the RecyclerView first asks for the item count.
     */
    public ItemAdapter() {
        super();
        viewType = 0;
    }

    /**
     * The checker argument is stored as extra and must be a GameModeSettings when viewType is 0.
     */
    public ItemAdapter(Context context, ArrayList items, Object checker, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.extra = checker;
    }


    @Override
    public final int getItemCount() {
        // Every mode returns the full size of items, so in modes 1 and 2 the count includes the
        // header rows.
        switch (viewType) {

case 0:
            return items.size();
            case 1:
            return items.size();
            default:
            return items.size();
        }
    }

    // Date headers are type 0, all other items type 1
    @Override
    public int getItemViewType(int pos) {

        switch (viewType) {
            case 1:
                boolean b = items.get(pos) instanceof DateHeader;
                return b ? 0 : 1;
            case 2:
                boolean b2 = items.get(pos) instanceof DateHeader;
                return b2 ? 0 : 1;
            default:
                // Mode 0 uses RecyclerView's default, which returns 0 for every position;
                // onCreateViewHolder ignores the type in that mode.
                return super.getItemViewType(pos);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ToolbarBinding headerBinding;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {

            case 0:

                // Inflates a product row and looks up each required child in turn. id is updated
                // before every lookup so that the exception below names the first view that was
                // missing.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558467, parent, false);
                int id = 2131362462;
                LinearLayout badgeLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, 2131362462);
                if (badgeLayout != null) {
                    // The inflated root is itself the card, so it is passed to the binding both as
                    // the root and as the card view.
                    MaterialCardView cardView = (MaterialCardView) itemView;
                    id = 2131362754;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, 2131362754);
                    if (titleView != null) {
                        id = 2131362755;
                        TextView subtitleView = (TextView) ViewFinder.findChildViewById(itemView, 2131362755);
                        if (subtitleView != null) {
                            id = 2131362756;
                            TextView priceView = (TextView) ViewFinder.findChildViewById(itemView, 2131362756);
                            if (priceView != null) {
                                id = 2131362982;
                                TextView tStatus = (TextView) ViewFinder.findChildViewById(itemView, 2131362982);
                                if (tStatus != null) {
                                    CrosshairBinding binding = new CrosshairBinding(cardView, cardView, badgeLayout, titleView, subtitleView, priceView, tStatus, 8);
                                    return new ItemViewHolder(binding);


                                }
                            }
                        }
                    }
                }

                // Reached only after a lookup returned null; getResourceName turns the stored id
                // into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            case 1:
                // Header rows (type 0) wrap a ToolbarBinding in a HeaderViewHolder; every other
                // row in mode 1 is a screenshot thumbnail.
                if (type == 0) {
                    Context context = (Context) this.context;
                    headerBinding = ToolbarBinding.inflate(LayoutInflater.from(context), parent);
                    viewHolder = new HeaderViewHolder(headerBinding);
                } else {

                    // A thumbnail row needs one TextView and one ImageView. i3 tracks the id being
                    // looked up for the error message, just as id does in mode 0.
                    LayoutInflater layoutInflaterFrom = LayoutInflater.from((Context) context);
                    View viewInflate = layoutInflaterFrom.inflate(2131558478, parent, false);
                    int i3 = 2131362989;
                    TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, 2131362989);
                    if (textView != null) {
                        i3 = 2131363016;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, 2131363016);
                        if (imageView != null) {
                            BillingBinding billingBinding = new BillingBinding((ConstraintLayout) viewInflate, 5, textView, imageView);
                            return new ThumbnailViewHolder(this, billingBinding);
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
                }

                return viewHolder;
            default:

                // In mode 2, a non-header row inflates the video layout and checks each required
                // child in nesting order. i5 holds the id of the current lookup so the exception
                // can name the first missing view.
                if (type != 0) {
                    Context context2 = (Context) this.context;
                    View viewInflate2 = LayoutInflater.from(context2).inflate(2131558481, parent, false);
                    int i5 = 2131362302;
                    MaterialCardView mediaItem = (MaterialCardView) ViewFinder.findChildViewById(viewInflate2, 2131362302);
                    if (mediaItem != null) {
                        i5 = 2131362395;

                        ImageView tView = (ImageView) ViewFinder.findChildViewById(viewInflate2, 2131362395);
                        if (tView != null) {
                            i5 = 2131362478;
                            LinearLayout viewThumbnail = (LinearLayout) ViewFinder.findChildViewById(viewInflate2, 2131362478);
                            if (viewThumbnail != null) {
                                i5 = 2131362521;
                                LinearLayout layoutFooter = (LinearLayout) ViewFinder.findChildViewById(viewInflate2, 2131362521);
                                if (layoutFooter != null) {
                                    i5 = 2131363120;
                                    TextView title = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363120);
                                    if (title != null) {
                                        i5 = 2131363122;
                                        TextView caption = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363122);
                                        if (caption != null) {
                                            i5 = 2131363123;
                                            TextView caption2 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363123);
                                            if (caption2 != null) {
                                                i5 = 2131363125;
                                                TextView caption3 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363125);
                                                if (caption3 != null) {
                                                    i5 = 2131363126;
                                                    TextView caption4 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363126);
                                                    if (caption4 != null) {
                                                        i5 = 2131363127;
                                                        TextView caption5 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363127);
                                                        if (caption5 != null) {
                                                            i5 = 2131363132;
                                                            TextView caption6 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363132);
                                                            if (caption6 != null) {
                                                                i5 = 2131363133;
                                                                TextView caption7 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363133);
                                                                if (caption7 != null) {
                                                                    i5 = 2131363138;
                                                                    TextView caption8 = (TextView) ViewFinder.findChildViewById(viewInflate2, 2131363138);
                                                                    if (caption8 != null) {
                                                                        i5 = 2131363140;
                                                                        ImageView iconView = (ImageView) ViewFinder.findChildViewById(viewInflate2, 2131363140);
                                                                        if (iconView != null) {
                                                                            VideoItemBinding binding = new VideoItemBinding();
                                                                            binding.root = (ConstraintLayout) viewInflate2;
                                                                            binding.thumbnail = tView;
                                                                            binding.title = title;
                                                                            binding.subtitle = caption;
                                                                            binding.date = caption2;
                                                                            binding.size = caption3;
                                                                            binding.duration = caption4;
                                                                            binding.status = caption5;
                                                                            binding.resolution = caption6;
                                                                            binding.source = caption7;
                                                                            binding.tag = caption8;
                                                                            binding.more = iconView;
                                                                            return new VideoViewHolder(this,binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i5)));
                }

                // Header rows in mode 2 use a FooterViewHolder over the same ToolbarBinding layout
                // that mode 1 headers use.
                headerBinding = ToolbarBinding.inflate(LayoutInflater.from((Context) this.context), parent);
                viewHolder = new FooterViewHolder(headerBinding);

                return viewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (viewType) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                PurchaseData sub = (PurchaseData) items.get(position);

                  itemViewHolder.titleView.setText(sub.sku);
                String type = sub.type;
                // type must not be null, because isEmpty is called on it; an empty type hides the
                // subtitle with visibility 8, which is View.GONE.
                if (!type.isEmpty()) {
                itemViewHolder.subtitleView.setText(type);
            } else {
                itemViewHolder.subtitleView.setVisibility(8);
            }

                    itemViewHolder.priceView.setText(sub.purchaseToken);
                // Without an expiry time, every row gets a cleared badge and a kind 2 listener.
                // With one, the row's state depends on the two stored flags and on whether
                // getProductId equals this product's orderId.
                if (((GameModeSettings) extra).hasExpiryTime()) {

                    SharedPreferences sharedPreferences = ((GameModeSettings) extra).prefs;

                    if (!sharedPreferences.getBoolean("isSubscriptionOngoing", false)) {

                        sharedPreferences.getBoolean("isSubscribed", false);
                        // never taken: the subscribed check is replaced by a constant
                        if (1 == 0 && ((GameModeSettings) extra).getProductId().equals(sub.orderId)) {



                            itemViewHolder.badgeLayout.setVisibility(View.VISIBLE);
                            itemViewHolder.statusView.setText(2131951876);
                            itemViewHolder.cardView.setChecked(true);
                            itemViewHolder.itemView.setOnClickListener(new ClickHandler(this, sub, 0));

                            return;
                        }
                    }
                    // Case for the matching product while the subscription is ongoing but not
                    // subscribed. Example: isSubscriptionOngoing true, isSubscribed false and
                    // equal ids land here, where the badge and checked card are shown and no
                    // listener is set.
                    if (sharedPreferences.getBoolean("isSubscriptionOngoing", false) && !sharedPreferences.getBoolean("isSubscribed", false) && ((GameModeSettings) extra).getProductId().equals(sub.orderId)) {



                        itemViewHolder.badgeLayout.setVisibility(View.VISIBLE);
                        itemViewHolder.statusView.setText(2131951733);
                        itemViewHolder.cardView.setChecked(true);
                        return;
                    }

                    // Any product other than the stored one is shown unchecked and stays
                    // purchasable through a kind 1 listener.
                    if (!((GameModeSettings) extra).getProductId().equals(sub.orderId)) {


                        itemViewHolder.badgeLayout.setVisibility(View.GONE);
                        itemViewHolder.statusView.setText("");
                        itemViewHolder.cardView.setChecked(false);
                        itemViewHolder.itemView.setOnClickListener(new ClickHandler(this, sub, 1));
                        return;
                    }

                    // Reached for the matching product when the subscription is not ongoing or is
                    // already subscribed (for example, both flags true and equal ids). The
                    // listener is cleared, so tapping the current product does nothing.
                    itemViewHolder.badgeLayout.setVisibility(View.VISIBLE);
                    itemViewHolder.statusView.setText(2131951656);
                    itemViewHolder.cardView.setChecked(true);
                    itemViewHolder.itemView.setOnClickListener((View.OnClickListener) null);

                    return;
                }

                itemViewHolder.badgeLayout.setVisibility(View.GONE);
                itemViewHolder.statusView.setText("");


                // ClickHandler launches the same purchase call for every kind, so kind 2 behaves
                // like kinds 0 and 1.
                itemViewHolder.itemView.setOnClickListener(new ClickHandler(ItemAdapter.this, sub, 2));

                return;
            case 1:
                // Header versus screenshot is decided again from the item at this position, so it
                // must match the type that was used when this holder was created.
                if (getItemViewType(position) == 0) {
                    DateHeader dateHeader2 = (DateHeader) items.get(position);
                    HeaderViewHolder headerViewHolder2 = (HeaderViewHolder) holder;
                    final String title = dateHeader2.title;
                    headerViewHolder2.getClass();
                    TextView textView = headerViewHolder2.titleView;
                    textView.setText(title);


                } else {
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                Screenshot screenshot = (Screenshot) items.get(position);
                thumbnailViewHolder.getClass();
                // The full image file is decoded during binding, on the thread that binds, and
                // then reduced to a centered bitmap of the screenshot's width by height.
                Bitmap bitmapExtractThumbnail = ThumbnailUtils.extractThumbnail(
                        BitmapFactory.decodeFile(screenshot.path),
                        screenshot.width,
                        screenshot.height
                );
                thumbnailViewHolder.thumbnailView.setImageBitmap(bitmapExtractThumbnail);
                thumbnailViewHolder.titleView.setText(screenshot.name);
                thumbnailViewHolder.itemView.setOnClickListener(new ControlPanelClickListener(11, thumbnailViewHolder, screenshot));
            }
                break;

            default:
                // As in mode 1, a DateHeader at this position means the holder was created as a
                // FooterViewHolder; any other item must be a Video.
                if (getItemViewType(position) == 0) {
                    DateHeader dateHeader = (DateHeader) items.get(position);
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    final String labelText = dateHeader.title;
                    footerViewHolder.getClass();
                    TextView txtLabel = footerViewHolder.labelView;
                    txtLabel.setText(labelText);


                } else {
                    final Video video = (Video) items.get(position);
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

                    videoViewHolder.getClass();

                    // Thumbnail loading for the video path is handed to MediaLoaderTask, with a
                    // DispatchingCallback that targets this holder.
                    new  MediaLoaderTask(new DispatchingCallback(videoViewHolder,10),3).load(video.path);
                    String videoStatus;
                    if (video.isHd) {
                        videoStatus = "HD";
                    } else {
                        videoStatus = "SD";
                    }


                    videoViewHolder.titleView.setText(videoStatus);

                    videoViewHolder.subtitleView.setText(video.name);

                    // Views are filled by position, not by their names: dateView gets the
                    // formatted duration, durationView the bitrate, sourceView the size and
                    // tagView the date.
                    String fileDate = ValueFormatter.format(video.duration);

                    videoViewHolder.dateView.setText(fileDate);

                    StringBuilder sb = new StringBuilder();

                    videoViewHolder.sizeView.setText(AppendUtils.appendAll(sb, video.rate, "/s"));

                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Format: ");

                    // the part after the slash of the mime type
                    String next;
                    String path = video.mimeType;
                    String[] parts;
                    // Only a type with exactly one slash yields a subtype: "video/mp4" gives
                    // "mp4". A null type, "video" or "a/b/c" leave next null, which StringBuilder
                    // appends as "null".
                    if (path != null && (parts = path.split("/")).length == 2) {
                        next = parts[1];
                    } else {
                        next = null;
                    }

                    sb2.append(next);
                    videoViewHolder.statusView.setText(sb2.toString());
                    String dateString1 = "Bitrate: ";
                    final int bitrate = video.bitrate;
                    String formattedBitrate;

                    // Zero and negative bitrates skip the logarithm, which would not give a usable
                    // index for them.
                    if (bitrate <= 0) {
                        formattedBitrate = "0 bps";
                    } else {
                        String[] units = {"bps", "Kbps", "Mbps", "Gbps", "Tbps"};
                        // On calcule l'index de l'unité (1000 par 1000)
                        int digitGroups = (int) (Math.log10(bitrate) / Math.log10(1000.0));
                        // Example: 2,500,000 has log10 6.40; divided by 3 that is 2.13, so
                        // digitGroups is 2 and value is 2.5, printed as "2.50 Mbps". An int
                        // bitrate is below 1e10, so the index never goes past Gbps.
                        double value = bitrate / Math.pow(1000.0, digitGroups);

                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        formattedBitrate = String.format("%.2f %s",value , units[digitGroups]);
                    }

                    videoViewHolder.durationView.setText(dateString1.concat(formattedBitrate));

                    videoViewHolder.resolutionView.setText("Resolution: " + video.resolution);

                    final  long size = video.size;
                    String formattedSize;

                    // As with bitrate, a zero or negative size is shown directly, without taking a
                    // logarithm.
                    if (size <= 0) {
                        formattedSize = "0 B";
                    } else {
                        String[] units = {"B", "KB", "MB", "GB", "TB"};
                        // Ici, 1024 par 1024 est correct pour des Bytes
                        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
                        // Example: 1,572,864 bytes gives 6.197 / 3.010 = 2.06, so the index is 2
                        // and the value is 1.5, shown as "1.5 MB".
                        double value = size / Math.pow(1024.0, digitGroups);

                        formattedSize = String.format("%.1f %s", value, units[digitGroups]);
                    }

                    videoViewHolder.sourceView.setText("Size: ".concat(formattedSize));

                    String dateString4 = "Date: ";

                    videoViewHolder.tagView.setText(dateString4 + video.date);

                    // The overflow icon and the whole row get separate VideoClickListener
                    // instances, kinds 0 and 1, over the same video.
                    videoViewHolder.moreIcon.setOnClickListener(new VideoClickListener(videoViewHolder, video, 0));

                    videoViewHolder.itemView.setOnClickListener(new VideoClickListener(videoViewHolder, video, 1));

                }
                // Checked after both header and video binding in mode 2; the toast length 0 is
                // Toast.LENGTH_SHORT.
                if (items.size() == 0) {
                    Context context3 = (Context) context;
                    Toast.makeText(context3, "all item removed", 0).show();
                }
                return;
        }
    }
}
