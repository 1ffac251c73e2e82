/*
 * Applies the result of a rewarded ad to a RewardActivity's button according to type: 0 for
 * earned, 1 for load failure, and anything else for cancelled. On success it also adds the feature
 * to the stored unlocked set and saves its expiry time. It touches views, so it must run on the
 * main thread.
 */
package app.rewards;

import callbacks.Delegate;

import android.widget.Toast;

import java.util.Set;

import app.GameModeSettings;
import z.ads.rewards.RewardActivity;

public final class RewardTask implements Runnable {
	public final int type;
	public final RewardActivity activity;
	
	public RewardTask(RewardActivity activity, int typ) {
		type = typ;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		RewardActivity act = activity;
		switch (type) {
			case 0:
				// Removing the listener and disabling the button keeps the reward from being
				// requested again on this screen.
				act.actionButton.setIcon(null);
				act.actionButton.setText("Feature Unlocked!");
				act.actionButton.setOnClickListener(null);
				act.actionButton.setEnabled(false);

				Delegate plans = act.requestCache;
				// When requestCache is null, only the button changes and nothing is saved.
				if (plans != null) {
					String feature = act.featureType.name();
					Set<String> unlocked = plans.getUnlockedRewards();
					unlocked.add(feature);
					((GameModeSettings) plans.target).editor.putStringSet("unlockedRewards", unlocked).apply();
					// the unlocked feature stays available for 30 minutes
					long expiry = System.currentTimeMillis() + 1800000L;
					GameModeSettings settings = (GameModeSettings) plans.target;
					// For example, GAMELAUNCHER_STATS is stored under
					// "rewardExpiryTime_GAMELAUNCHER_STATS". The 1800000 ms here matches the 1800
					// s period that ExpiryCountdown measures against.
					String expiryKey = "rewardExpiryTime_" + feature;
					settings.editor.putLong(expiryKey, expiry).apply();
				}
				break;
			case 1:
				// On load failure or cancellation, the label is restored and the progress icon set
				// by ClickHandler is removed.
				Toast.makeText(act, "Ad Failed to Load! Try again later", Toast.LENGTH_SHORT).show();
				act.actionButton.setText("Watch Ad");
				act.actionButton.setIcon(null);
				break;
			default:
				Toast.makeText(act, "Ad Cancelled!", Toast.LENGTH_SHORT).show();
				act.actionButton.setText("Watch Ad");
				act.actionButton.setIcon(null);
				break;
		}
	}
}
