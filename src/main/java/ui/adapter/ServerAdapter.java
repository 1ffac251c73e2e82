/*
 * Binds either installed-app rows or network server rows into a RecyclerView. App rows show the
 * name, the package's icon, a game marker and a switch, and SwitchListener writes each switch
 * change into its AppInfo. Server rows show name and region, flag, ping, a signal icon picked from
 * latency and a FREE or PREMIUM badge. The saved position is outlined, and each row gets a
 * ServerClickListener. onCreateViewHolder inflates the layout for the kind and checks each
 * required child view before it builds the holder.
 */
package ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BrightnessHolder;

import panelbinding.CrosshairLiteBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import layouts.SheetState;

import listeners.ServerClickListener;

import servers.ServerViewHolder;

import views.ViewFinder;

import app.GameModeSettings;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;
import z.fragment.game_launcher.netoptimizer.ServerListActivity;
import z.service.netoptimizer.model.Server;

/**
 * One adapter serves two lists, picked by whichever constructor ran. Every later cast of items,
 * context, source and extra must match that kind.
 */
public final class ServerAdapter extends RecyclerView.Adapter {
    // 0: app list, 1: server list
    public final int kind;
    /**
     * For kind 0 this is the full list and for kind 1 the servers.
     */
    public final Object items;
    /**
     * Kind 0 stores the Context used for the package manager and for inflating rows; kind 1 stores
     * the second ServerListActivity argument.
     */
    public final Object context;
    /**
     * Kind 0 stores the BrightnessHolder passed in; kind 1 stores the GameModeSettings instance
     * whose prefs hold the selected server position.
     */
    public final Object source;
    /**
     * Kind 0 stores the list that rows are counted and drawn from; kind 1 stores the
     * ServerListActivity used for colors, flags and inflation. The field is not final.
     */
    public Object extra;

    public ServerAdapter(ArrayList threadLocal, Context context, BrightnessHolder appUninstallActivity) {
        this.kind = 0;
        this.items = threadLocal;
        this.context = context;
        this.source = appUninstallActivity;
        // A new ArrayList is copied from the given list, so changes to extra leave items as they
        // were; with 10 apps passed in, both start with the same 10 entries.
        this.extra = new ArrayList(threadLocal);
    }

    public ServerAdapter(ServerListActivity serverListActivity, ArrayList arrayList, ServerListActivity serverListActivity2) {
        this.kind = 1;
        this.extra = serverListActivity;
        this.items = arrayList;
        this.context = serverListActivity2;
        this.source = GameModeSettings.getInstance();
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Kind 0 counts extra rather than items, which matches what onBindViewHolder
                // reads.
                return ((ArrayList) this.extra).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            default:
                // Every kind reaches the default branch, so ids come from RecyclerView.Adapter's
                // own getItemId.
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                AppViewHolder appViewHolder = (AppViewHolder) holder;
                AppInfo appInfo = (AppInfo) ((ArrayList) this.extra).get(position);
                appViewHolder.label.setText(appInfo.getAppName());
                Context context = (Context) this.context;
                String packageName = appInfo.getPackageName();
                Drawable applicationIcon;
                try {
                    applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    applicationIcon = ContextCompat.getDrawable(context, 2131231474);
                }
                appViewHolder.toggle.setImageDrawable(applicationIcon);
                MaterialSwitch materialSwitch = appViewHolder.toggleIcon;
                // The old listener is removed first because a recycled holder keeps it; otherwise
                // setChecked would write this row's state into the AppInfo of the row shown
                // before.
                materialSwitch.setOnCheckedChangeListener(null);
                materialSwitch.setChecked(appInfo.isSelected());
                // 0 is View.VISIBLE and 8 is View.GONE, so non-game rows take no space for the
                // marker.
                appViewHolder.appIcon.setVisibility(appInfo.isGame() ? 0 : 8);
                // The listener is attached only after the switch shows the stored state, so only
                // later user changes reach appInfo.
                materialSwitch.setOnCheckedChangeListener(new SwitchListener(this, appInfo));
                return;
            case 1:
                ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
                Server server = (Server) ((ArrayList) this.items).get(position);
                ServerListActivity serverListActivity = (ServerListActivity) this.extra;
                // The saved position defaults to 0, so the first server is outlined and checked
                // until a position is stored; the match is by adapter position, not by server.
                if (((GameModeSettings) this.source).prefs.getInt("netOptimizerServerPosition", 0) == position) {
                    // Free and premium servers get different outline colors, and a width of 2
                    // marks the selected row.
                    serverViewHolder.card.setStrokeColor(server.isFree() ? ColorStateList.valueOf(serverListActivity.getColor(2131099713)) : ColorStateList.valueOf(serverListActivity.getColor(2131100604)));
                    serverViewHolder.card.setStrokeWidth(2);
                    serverViewHolder.checkBox.setChecked(true);
                } else {
                    // Width and check are reset here because a recycled holder may still show an
                    // earlier selection.
                    serverViewHolder.card.setStrokeWidth(0);
                    serverViewHolder.checkBox.setChecked(false);
                }
                // A server named A in region B shows as "A , B".
                serverViewHolder.title.setText(server.getName() + " , " + server.getRegion());
                Bitmap bitmap = Server.loadFlag(serverListActivity, server.getFlagName());
                ImageView imageView2 = serverViewHolder.icon;
                // loadFlag may return null, and then a default image resource is shown instead.
                if (bitmap != null) {
                    imageView2.setImageBitmap(bitmap);
                } else {
                    imageView2.setImageResource(2131231486);
                }
                // The text shows getPing(), while the signal icon below is chosen from the latency
                // field.
                serverViewHolder.detail.setText(String.valueOf(server.getPing()));
                int latency = server.latency;
                // Latency under 50 picks one icon, 50 to 149 picks another, and 150 or more keeps
                // this default; latency 120 gives 2131231178.
                int signalIcon = 2131231179;
                if (latency < 50) {
                    signalIcon = 2131231184;
                } else if (latency < 150) {
                    signalIcon = 2131231178;
                }
                serverViewHolder.signal.setImageResource(signalIcon);
                boolean isFree = server.isFree();
                MaterialCheckBox materialCheckBox = serverViewHolder.checkBox;
                TextView textView = serverViewHolder.badge;
                if (isFree) {
                    textView.setText("FREE");
                    textView.setTextColor(serverListActivity.getColor(2131099851));
                    // Free servers clear the tint so the checkbox drawable shows its own colors;
                    // premium servers are tinted and use a different drawable.
                    materialCheckBox.setButtonTintList(null);
                    materialCheckBox.setButtonDrawable(2131230956);
                } else {
                    textView.setText("PREMIUM");
                    textView.setTextColor(Color.parseColor("#DAA520"));
                    materialCheckBox.setButtonTintList(ColorStateList.valueOf(serverListActivity.getColor(2131100602)));
                    materialCheckBox.setButtonDrawable(2131230957);
                }
                // Each bind creates a new listener that captures this server and the position it
                // was bound at.
                serverViewHolder.itemView.setOnClickListener(new ServerClickListener(this, server, position));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // The row is inflated without a parent, so the root's layout_ attributes are not
                // resolved against the RecyclerView; kind 1 passes the parent instead.
                View inflate = LayoutInflater.from((Context) this.context).inflate(2131558466, (ViewGroup) null, false);
                // missingId always names the view being looked up at that moment, so the exception
                // below reports the first one absent from the layout.
                int missingId = 2131361913;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131361913);
                if (imageView != null) {
                    missingId = 2131361915;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131361915);
                    if (textView != null) {
                        missingId = 2131361917;
                        MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.findChildViewById(inflate, 2131361917);
                        if (materialSwitch != null) {
                            missingId = 2131362390;
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, 2131362390);
                            if (imageView2 != null) {
                                return new AppViewHolder(new CrosshairLiteBinding((Object) (RelativeLayout) inflate, (Object) imageView, (Object) textView, (Object) materialSwitch, (Object) imageView2, 11));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                // Any kind other than 0 inflates the server row from the activity in extra. The
                // parent is given for layout params, but the row is not attached to it.
                View inflate2 = LayoutInflater.from((ServerListActivity) this.extra).inflate(2131558483, viewGroup, false);
                int missingId2 = 2131362371;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate2, 2131362371);
                if (imageView3 != null) {
                    missingId2 = 2131362372;
                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate2, 2131362372);
                    if (imageView4 != null) {
                        missingId2 = 2131362477;
                        // This LinearLayout is only checked for presence and is not kept.
                        if ((LinearLayout) ViewFinder.findChildViewById(inflate2, 2131362477) != null) {
                            missingId2 = 2131362490;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate2, 2131362490);
                            if (textView2 != null) {
                                // The row root itself is the card, and it is passed to SheetState
                                // twice.
                                MaterialCardView materialCardView = (MaterialCardView) inflate2;
                                missingId2 = 2131362854;
                                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(inflate2, 2131362854);
                                if (materialCheckBox != null) {
                                    missingId2 = 2131362975;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate2, 2131362975);
                                    if (textView3 != null) {
                                        missingId2 = 2131362976;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate2, 2131362976);
                                        if (textView4 != null) {
                                            return new ServerViewHolder(new SheetState(materialCardView, imageView3, imageView4, textView2, materialCardView, materialCheckBox, textView3, textView4, 5));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
        }
    }
}
