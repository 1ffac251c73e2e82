/*
 * Makes a span of text clickable so it opens a terms screen. Kind 0 opens the reward-ads terms,
 * and any other kind opens the billing terms.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import z.ads.rewards.RewardAdsTermsActivity;
import z.billing.BillingTermsActivity;

public final class TermsSpan extends ClickableSpan {
    public final int kind;
    public final AppCompatActivity activity;
	
	/**
	 * The activity is stored as the Context used to start the terms activity.
	 */
	public TermsSpan(AppCompatActivity activity, int type) {
		kind = type;
        this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
        Context ctx = activity;
        // Only the value 0 selects the reward-ads terms; every other value falls through to the
        // billing terms.
        switch (kind) {
            case 0:
                ctx.startActivity(new Intent(ctx, RewardAdsTermsActivity.class));
                break;
            default:
                ctx.startActivity(new Intent(ctx, BillingTermsActivity.class));
                break;
        }
	}
}
