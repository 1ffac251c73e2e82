/*
 * Walks an unpaid user from the launcher page's net optimizer to RewardActivity, then on to
 * BillingActivity and the two terms screens. The helpers chain screens by reading the current
 * activity's next started intent, checking its target class and building that activity from it.
 * Each step therefore depends on the click before it having started exactly that screen. The
 * billing test also seeds the static owned-purchase list of c_2 and waits on the app's worker
 * thread for the restore check.
 */
package z.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.billing2.PurchaseData;
import validation.AsyncValidator;
import z.activity.MainActivity;
import z.ads.rewards.RewardActivity;
import z.ads.rewards.RewardAdsTermsActivity;

/** The reward screen an unpaid user meets, the purchase screen behind it and both terms screens. */
@RunWith(RobolectricTestRunner.class)
public class BillingAndRewardsTest {
    /** The reward screen, as the launcher page's net optimizer opens it for an unpaid user. */
    private static RewardActivity openReward() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling first runs whatever MainActivity posts during setup, before the connect click.
        shadowOf(Looper.getMainLooper()).idle();
        main.mainFragment.actionLayout.performClick();
        return Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Fails here, rather than later, if the click started a different screen or none at all.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void clickTerms(TextView terms) {
        Spanned text = (Spanned) terms.getText();
        // Requires the text to be a Spanned with at least one ClickableSpan. The first span is
        // clicked as if the user tapped the link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
    }

    @Test
    public void rewardScreenReportsAnAdThatDoesNotFill() {
        RewardActivity reward = openReward();
        reward.actionButton.performClick();
        assertEquals("Please wait...", reward.actionButton.getText().toString());
        // Seventeen seconds of main-looper time are enough for the load to give up. The button
        // returns to "Watch Ad", a toast reports the failure and nothing is unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertEquals("Watch Ad", reward.actionButton.getText().toString());
        assertEquals("Ad Failed to Load! Try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(reward.rewardPrefs.getUnlockedRewards().contains("GAMEMODE_NET_OPTIMIZER"));
    }

    @Test
    public void purchaseScreenOffersTheFallbackProductsAndRefusesARestore() throws Exception {
        RewardActivity reward = openReward();
        reward.findViewById(R.id.rectangle).performClick();
        BillingActivity billing = follow(reward, BillingActivity.class);
        List<String> titles = new ArrayList<>();
        // Each product is a PurchaseData whose sku field holds the title; here these are the two
        // fallback products, in display order.
        for (Object product : billing.products) {
            titles.add(((PurchaseData) product).sku);
        }
        assertEquals(List.of("Monthly", "Weekly"), titles);
        assertEquals(2, billing.adapter.getItemCount());
        // The manage-subscription control stays hidden while nothing is owned.
        assertEquals(View.GONE, billing.findViewById(R.id.billing_manage).getVisibility());

        // The store holds a purchase (the test's own call to the billing stand-in); restoring it
        // asks the Play Developer API, which refuses.
        c_2.ownedPurchases.add(new Purchase("{\"productId\":\"gamemode_subs_monthly\",\"purchaseToken\":\"token-1\"}"));
        try {
            billing.findViewById(R.id.billing_subscribe).performClick();
        } finally {
            // The list is static, so it is emptied even if the click throws; this keeps the seeded
            // purchase out of other tests.
            c_2.ownedPurchases.clear();
        }
        // The restore stores the owned purchase's token before the remote check answers.
        assertEquals("token-1", billing.prefs.prefs.getString("purchaseToken", ""));
        // The check runs on the app's one worker thread: a task queued after it reports after it.
        boolean[] checked = {false};
        new AsyncValidator<Void, Void>() {
            @Override
            public void onResult(Void result) {
                checked[0] = true;
            }
        }.execute(null);
        // Polls for up to five seconds (500 rounds of 10 ms). Each round idles the main looper so
        // that the marker task's result can be delivered there.
        for (int i = 0; i < 500 && !checked[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(checked[0]);
        // The refused check leaves the user unsubscribed.
        assertFalse(billing.prefs.isSubscribed());
        billing.finish();
        assertNotEquals(126, shadowOf(billing).getResultCode());
    }

    @Test
    public void termsLinksOpenBothTermsScreens() {
        RewardActivity reward = openReward();
        clickTerms(reward.findViewById(R.id.terms));
        RewardAdsTermsActivity rewardTerms = follow(reward, RewardAdsTermsActivity.class);
        // The home item finishes the terms screen, as the toolbar's back arrow does.
        shadowOf(rewardTerms).clickMenuItem(android.R.id.home);
        assertTrue(rewardTerms.isFinishing());

        reward.findViewById(R.id.rectangle).performClick();
        BillingActivity billing = follow(reward, BillingActivity.class);
        // The purchase screen has its own terms link, reached the same way through its first
        // clickable span.
        clickTerms(billing.findViewById(R.id.billing_terms));
        BillingTermsActivity billingTerms = follow(billing, BillingTermsActivity.class);
        shadowOf(billingTerms).clickMenuItem(android.R.id.home);
        assertTrue(billingTerms.isFinishing());
    }
}
