/*
 * Handles clicks for five screens through a single listener class. The int kind selects the
 * screen, host is that screen's object, and button and other are two of its views, told apart from
 * the clicked view by comparing ids. Kind 0 starts a rewarded-ad load and its timeout, kind 1
 * handles subscription links and purchase queries, kind 2 handles the app picker dialog, kind 3
 * steps the volume booster, and every other kind handles a video's options menu.
 */
package app.rewards;

import app.panel.TaggedHolder;
import panel.VideoMenu;
import app.panel.VideoPanel;

import videotask.VideoMoveTask;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import crash.CrashReporter;

import app.GameModeSettings;
import z.activity.BoostActivity;
import z.activity.MainActivity;
import z.activity.settings.ReportIssueActivity;
import ads.RewardedAdHolder;
import ads.RewardedLoadCallback;
import app.audiocapture.MultiTaskRunnable;
import app.dialog.AppPickerDialogFragment;
import app.ui.GameLauncher;
import app.ui.listeners.VolumeBoosterHelper;
import app.helper.ViewHelper;
import work.WorkManagerLock;
import billing.BillingBinding;
import bottomsheet.BottomDialog;
import dialogs.VideoOptionsDialog;
import z.ads.rewards.RewardActivity;
import z.billing.BillingActivity;
import z.fragment.game_mode.panel.VolumeBoosterActivity;
import z.fragment.game_recorder.model.Video;

public final class ClickHandler implements View.OnClickListener {
	public final int kind;
    public final Object host;
    public final View button;
    public final Object other;
	
	/**
	 * The argument order (kind, button, host, other) differs from the field order, so callers must
	 * pass the view before the host.
	 */
	public ClickHandler(int kind, View button, Object host, Object other) {
		this.kind = kind;
        this.host = host;
        this.button = button;
        this.other = other;
	}
	
	@Override
	public final void onClick(View view) {
		// Each case casts host and the two views to the types its screen uses. Pairing a kind with
		// the wrong host throws ClassCastException on the first click.
		switch (kind) {
			case 0: {
				RewardActivity activity = (RewardActivity) host;
				if (view.getId() == ((MaterialButton) button).getId()) {
					new BottomDialog().show(activity.getSupportFragmentManager(), "this");
				} else if (view.getId() == activity.actionButton.getId()) {
					// adRequested keeps repeated taps from starting a second load. It is set right
					// after RewardedAd.load is called.
					if (!activity.adRequested) {
						// show a black circular progress indicator on the button while the ad loads
						MaterialButton actionButton = activity.actionButton;
						CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(activity, null, 0, 2132018160);
						spec.indicatorColors = new int[]{-16777216};
						IndeterminateDrawable<CircularProgressIndicatorSpec> progressDrawable = IndeterminateDrawable.createCircularDrawable(activity, spec);
						Resources resources = activity.getResources();
						VectorDrawableCompat staticDrawable = VectorDrawableCompat.create(resources, 2131231219, null);
						progressDrawable.setStaticDummyDrawable(staticDrawable);
						actionButton.setIcon(progressDrawable);
						activity.actionButton.setText("Please wait...");
						RewardedAdHolder adLoader = activity.rewardAdLoader;
						GameFeature feature = activity.featureType;
						GameModeSettings settings = adLoader.rewardManager;
						// The ad unit suffix is stored under a key for each feature, for example
						// "admobRewardAdId_GAMELAUNCHER_STATS".
						String adIdKey = "admobRewardAdId_" + feature.name();
						RewardedAd.load(activity, "ca-app-pub-0000000000000000/" + settings.prefs.getString(adIdKey, ""),
								new AdRequest.Builder().build(), new RewardedLoadCallback(adLoader, activity));
						activity.adRequested = true;
						AdTimeoutWatcher watcher = activity.adController;
						// The scheduled flag stops a second timeout task from being posted. The
						// first run is posted 100 ms after the load starts, and cancelTimeout
						// clears the flag again.
						if (!watcher.scheduled) {
							watcher.scheduled = true;
							MultiTaskRunnable task = watcher.timeoutTask = new MultiTaskRunnable(watcher, 25);
							watcher.handler.postDelayed(task, 100L);
						}
					}
				} else if (view.getId() == ((MaterialButton) other).getId()) {
					// The third button opens the billing screen instead of showing an ad.
					activity.startActivity(new Intent(activity, BillingActivity.class));
				}
				return;
			}
			case 1: {
				BillingActivity activity = (BillingActivity) host;
				if (view.getId() == ((MaterialButton) button).getId()) {
					// The subscription management page is built for this app's own package name.
					String url = "https://play.google.com/store/account/subscriptions?package="
							+ activity.getPackageName();
					try {
						Uri uri = Uri.parse(url);
						// Uses request code 12 so the activity can recognise the return from the
						// store page.
						activity.startActivityForResult(new Intent("android.intent.action.VIEW", uri), 12);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(activity, 2131952312, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						CrashReporter.getInstance().recordException(e);
						Toast.makeText(activity, 2131951666, Toast.LENGTH_SHORT).show();
					}
				} else if (view.getId() == ((TextView) ((BillingBinding) other).subscribeView).getId()) {
					// An active subscription short-circuits the flow, so no store query is made.
					if (activity.prefs.isSubscribed()) {
						Toast.makeText(activity, "Subscription Already Active :)", Toast.LENGTH_SHORT).show();
					} else {
						// The billing client is started on demand, before the store is asked for a
						// purchase it holds.
						if (!activity.billingManager.isStarted()) {
							activity.billingManager.start();
						}
						activity.billingManager.queryPurchases();
					}
				}
				return;
			}
			case 2: {
				AppPickerDialogFragment dialog = (AppPickerDialogFragment) host;
				// The close button only dismisses the dialog; the other two buttons also dismiss
				// it after their action.
				if (view.getId() == dialog.closeButton.getId()) {
					dialog.dismiss();
				} else {
					int id = view.getId();
					int boostId = ((MaterialButton) button).getId();
					MainActivity mainActivity = dialog.mainActivity;
					if (id == boostId) {
						GameLauncher launcher = dialog.launcher;
						// If the dialog has a launcher, the game is launched directly. Otherwise
						// BoostActivity is opened from the dialog.
						if (launcher != null) {
							launcher.launchGame(null);
						} else {
							dialog.startActivity(new Intent(mainActivity, BoostActivity.class));
						}
						dialog.dismiss();
					} else if (view.getId() == ((MaterialButton) other).getId()) {
						// Opens the issue report form with the title and description already
						// filled in through extras.
						Intent intent = new Intent(mainActivity, ReportIssueActivity.class);
						intent.putExtra("title", "GameLauncher");
						intent.putExtra("desc", "App list not found");
						dialog.startActivity(intent);
						dialog.dismiss();
					}
				}
				return;
			}
			case 3: {
				VolumeBoosterActivity activity = (VolumeBoosterActivity) host;
				// These are three separate ifs rather than else-if, but with distinct ids at most
				// one matches. button steps the volume by +1, other steps it by -1, and the reset
				// button resets it.
				int id = view.getId();
				if (id == ((ImageButton) button).getId()) {
					VolumeBoosterHelper.step(activity, 1);
				}
				if (id == activity.resetButton.getId()) {
					VolumeBoosterHelper.reset(activity);
				}
				if (id == ((ImageButton) other).getId()) {
					VolumeBoosterHelper.step(activity, -1);
				}
				return;
			}
			default: {
				VideoOptionsDialog dialog = (VideoOptionsDialog) host;
				int id = view.getId();
				int firstId = ((TextView) button).getId();
				VideoMenu menu = dialog.menu;
				if (id == firstId) {
					((VideoPanel) ((WorkManagerLock) menu.binding).host).requireContext();
					// VideoMoveTask runs on menu.container and reports through a TaggedHolder of
					// kind 0 that wraps the menu.
					TaggedHolder action = new TaggedHolder(menu, 0);
					Video video = (Video) menu.video;
					new VideoMoveTask(video, action).start(menu.container);
				} else if (view.getId() == ((TextView) other).getId()) {
					// Shares the file at the video's path through the panel's host activity.
					ViewHelper.shareFile(((VideoPanel) ((WorkManagerLock) menu.binding).host).requireActivity(), ((Video) menu.video).path);
				}
				// The dialog is dismissed after any click, including one that matches neither id.
				dialog.dismiss();
				return;
			}
		}
	}
}
