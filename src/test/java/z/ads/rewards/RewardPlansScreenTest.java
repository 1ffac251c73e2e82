/*
 * Checks that an earned reward shows up on the unlocked-plans screen. The launcher page's connect
 * action opens RewardActivity, and a loaded ad fed to its RewardedLoadCallback unlocks the net
 * optimizer. The toolbar menu then opens RewardPlansActivity, whose first row carries the reward's
 * title and countdown.
 */
package z.ads.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.RewardedLoadCallback;
import app.R;
import app.rewards.TimerViewHolder;
import app.ui.netoptimizer.LauncherPageTest.WatchedAd;
import z.activity.MainActivity;

/** The unlocked-plans screen, opened from the main screen's toolbar menu. */
@RunWith(RobolectricTestRunner.class)
public class RewardPlansScreenTest {
    @Test
    public void menuItemOpensThePlansWithTheEarnedRewardAndItsCountdown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Connect on the launcher page asks for the net optimizer's reward.
        main.mainFragment.actionLayout.performClick();
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Calling onAdLoaded directly with the watched test ad and then idling the main looper
        // takes the screen to its unlocked state without a real ad load.
        new RewardedLoadCallback(reward.rewardAdLoader, reward).onAdLoaded(new WatchedAd());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Feature Unlocked!", reward.actionButton.getText().toString());

        shadowOf(main).clickMenuItem(R.id.main_reward_plans);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardPlansActivity.class.getName(), started.getComponent().getClassName());
        RewardPlansActivity plans = Robolectric.buildActivity(RewardPlansActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TimerViewHolder row = (TimerViewHolder) ((RecyclerView) plans.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0);
        assertEquals(plans.getString(2131952111), row.titleView.getText().toString());
        // The pattern accepts 00:30:00 down to 00:29:50. So the countdown must start at thirty
        // minutes and may lose up to ten seconds before the row is drawn.
        assertTrue(row.timeView.getText().toString(), row.timeView.getText().toString().matches("00:(30:00|29:5\\d)"));
    }
}
