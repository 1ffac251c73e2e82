/*
 * Binds one of two RecyclerView lists, chosen by kind in the constructor. The fields are untyped
 * Objects whose meaning changes with kind, so getItemCount, onCreateViewHolder and
 * onBindViewHolder each cast them per kind. Kind 0 rows are TimerViewHolders whose countdown is
 * started through a Delegate, and kind 1 rows are AppItemViewHolders filled from AppInfo entries
 * using two AppUsageHelper instances.
 */
package app.rewards;

import callbacks.Delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import z.ads.rewards.RewardPlansActivity;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;
import app.GameModeSettings;
import usagestats.ActivityResultListener;
import usagestats.AppUsageHelper;
import binding.ItemAppBinding;
import appitem.AppItemViewHolder;
import appitem.AppClickListener;
import callbacks.MultiCallback;
import views.ViewFinder;

// Serves two lists: kind 0 shows unlocked reward plans, kind 1 shows installed apps.
public final class RewardPlanAdapter extends RecyclerView.Adapter {
	public final int kind;
	/**
	 * For kind 1 this holds the Context used to inflate rows. For kind 0 it holds the Delegate
	 * that starts countdowns.
	 */
	public Object context;
	/**
	 * For kind 1 this holds the ActivityResultListener. For kind 0 it is replaced by each newly
	 * created TimerViewHolder.
	 */
	public Object lastHolder;
	public Object labelLoader;
	/**
	 * For kind 0 this is a Set of feature-name strings. For kind 1 it is an ArrayList of AppInfo.
	 */
	public Collection items;
    /**
     * For kind 0 this holds the RewardPlansActivity used for inflating rows and reading strings.
     * For kind 1 it holds the AppUsageHelper that loads icons.
     */
    public Object iconLoader;

    /**
     * This constructor sets only kind. context, items and iconLoader must be assigned before the
     * RecyclerView asks for a count or a view; otherwise those calls hit null fields.
     */
    public RewardPlanAdapter() {
		kind = 0;
	}
	
	public RewardPlanAdapter(Context ctx, ActivityResultListener listener) {
		kind = 1;
        context = ctx;
        lastHolder = listener;

        // Two separate helpers are created. Each gets its packageName set during binding before it
        // is called.
        labelLoader = new AppUsageHelper(ctx);
		items = GameModeSettings.getInstance().getSelectedApps();
		iconLoader = new AppUsageHelper(ctx);
	}

	@Override
	public final int getItemCount() {
		switch (kind) {
			case 0:
				return ((Set) items).size();
			default:
				return ((ArrayList) items).size();
		}
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object itemList = items;
        Object ctx = iconLoader;

		switch (kind) {
			case 0:
                TimerViewHolder th = ((TimerViewHolder) holder);
				// The set is copied to an array on every bind and indexed by position. Positions
				// follow the Set's iteration order, so they only line up while the set stays
				// unchanged.
				String key = (String) ((Set) itemList).toArray()[position];
				RewardPlanAdapter ad = th.adapter;

                // A key that matches neither feature leaves feature null and the title and
                // subtitle empty, yet a countdown is still started for it.
                GameFeature feature = null;
                if (key.equals(GameFeature.GAMELAUNCHER_STATS.name())) {
                    feature = GameFeature.GAMELAUNCHER_STATS;
                } else if (key.equals(GameFeature.GAMEMODE_NET_OPTIMIZER.name())) {
                    feature = GameFeature.GAMEMODE_NET_OPTIMIZER;
                }

                String titleText = (feature == GameFeature.GAMELAUNCHER_STATS) ?
                        ((RewardPlansActivity) ad.iconLoader).getString(2131951908) :
                        (feature == GameFeature.GAMEMODE_NET_OPTIMIZER) ?
                                ((RewardPlansActivity) ad.iconLoader).getString(2131952111) : "";

                String sub = (feature == GameFeature.GAMELAUNCHER_STATS) ?
                        ((RewardPlansActivity) ad.iconLoader).getString(2131952212) :
                        (feature == GameFeature.GAMEMODE_NET_OPTIMIZER) ?
                                ((RewardPlansActivity) ad.iconLoader).getString(2131952211) : "";

                th.titleView.setText(titleText);
                th.subtitleView.setText(sub);
                // The countdown uses hours:minutes:seconds format for this key. The returned timer
                // is stored on the holder.
                th.timer = ((Delegate) ad.context).startCountdown(ExpiryCountdown.FORMAT_HMS, key, new MultiCallback(th, 10));
				break;
            default:
                AppItemViewHolder vh = (AppItemViewHolder) holder;
                AppInfo item = (AppInfo) ((ArrayList) itemList).get(position);

                vh.nameView.setText(item.getAppName());

                AppUsageHelper iconCache = ((AppUsageHelper) ctx);
                // packageName must be set before loadIcon, because the helper reads it from its
                // own field.
                iconCache.packageName = item.getPackageName();
                Object img = iconCache.loadIcon();

                // Results that are neither a Bitmap nor a Drawable leave both image views
                // unchanged.
                if (img instanceof Bitmap) {
                    vh.largeIcon.setImageBitmap((Bitmap) img);
                    vh.smallIcon.setImageBitmap((Bitmap) img);
                } else if (img instanceof Drawable) {
                    vh.largeIcon.setImageDrawable((Drawable) img);
                    vh.smallIcon.setImageDrawable((Drawable) img);
                }

                AppUsageHelper util = ((AppUsageHelper) labelLoader);
                util.packageName = item.getPackageName();
                vh.usageView.setText(util.getLastUsedText());

				// Both icons share one listener that carries this adapter, the position and the
				// holder.
				AppClickListener listener = new AppClickListener(this, position, (AppItemViewHolder) holder);
				// The package name is used as the card's transition name, which gives each app's
				// card its own name.
				vh.card.setTransitionName(item.getPackageName());
				vh.largeIcon.setOnClickListener(listener);
				vh.smallIcon.setOnClickListener(listener);
				break;
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Object ctx = iconLoader;

		switch (kind) {
			case 0:
				// Inflates against parent for layout parameters without attaching, because
				// RecyclerView attaches the row itself.
				View view = LayoutInflater.from((RewardPlansActivity) ctx).inflate(2131558475, parent, false);
                TimerViewHolder holder = new TimerViewHolder(this, view);
                lastHolder = holder;
                return holder;
            default:
                View v0 = LayoutInflater.from((Context) context).inflate(2131558470, null, false);
                // i always holds the id currently being looked up. If that child is missing, the
                // exception below names its resource.
                int i = 2131361916;
                TextView name = (TextView) ViewFinder.findChildViewById(v0, 2131361916);
                if (name != null) {
                    i = 2131362356;
                    ImageView img = (ImageView) ViewFinder.findChildViewById(v0, 2131362356);
                    if (img != null) {
                        i = 2131362357;
                        ImageView list = (ImageView) ViewFinder.findChildViewById(v0, 2131362357);
                        if (list != null) {
                            i = 2131362358;
                            MaterialCardView periodicView = (MaterialCardView) ViewFinder.findChildViewById(v0, 2131362358);
                            if (periodicView != null) {
                                i = 2131362359;
                                MaterialCardView allTimeView = (MaterialCardView) ViewFinder.findChildViewById(v0, 2131362359);
                                if (allTimeView != null) {
                                    i = 2131362456;
                                    TextView memoryView = (TextView) ViewFinder.findChildViewById(v0, 2131362456);
                                    if (memoryView != null) {
                                        RelativeLayout root = (RelativeLayout) v0;
                                        // The root RelativeLayout fills two slots of the binding.
                                        return new AppItemViewHolder(new ItemAppBinding(root, name, img, list, memoryView, root, 4));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(v0.getResources().getResourceName(i)));
        }
	}
}
