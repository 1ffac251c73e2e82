package ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner events. Kind 0 is the unlocked plans' banner (target its BannerAdManager): a loaded
 * banner goes into the container, a failed one leaves the container hidden, and each click is
 * counted in "bannerAdClickCount".
 */
public final class BannerAdListener extends AdListener {
    public final Object target;
    public final int kind;

    public BannerAdListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        BannerAdManager manager = (BannerAdManager) target;
        if (manager.adView != null) {
            manager.container.removeAllViews();
            manager.container.addView(manager.adView);
            manager.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("BannerAd", loadAdError.toString());
        ((BannerAdManager) target).container.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
        BannerAdManager manager = (BannerAdManager) target;
        int clicks = manager.settings.prefs.getInt("bannerAdClickCount", 0);
        manager.settings.editor.putInt("bannerAdClickCount", clicks + 1).apply();
    }
}
