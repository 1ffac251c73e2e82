package ads.scar;

import ads.FullScreenCallback;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import listeners.ExpandedChangeListener;
import adlisteners.ScarAdListener;
import app.cache.EarnedRewardListener;

/** Holds the GMA load, reward and show callbacks of a rewarded ad together with its handler and adapter. */
public final class RewardedAdListener extends ScarAdListener {

  public final ScarRewardedAdHandler handler;
  public final FullscreenAdAdapter adapter;
  /**
   * loadListener goes to RewardedAd.load and showListener to RewardedAd.show as the earned-reward
   * callback; all three callbacks hold this object to reach the handler and adapter.
   */
  public final ExpandedChangeListener loadListener = new ExpandedChangeListener(this, 1);
  public final EarnedRewardListener showListener = new EarnedRewardListener(this, 20);
  public final FullScreenCallback dismissListener = new FullScreenCallback(this, 5);

  public RewardedAdListener(ScarRewardedAdHandler handler, FullscreenAdAdapter adapter) {
    this.handler = handler;
    this.adapter = adapter;
  }
}
