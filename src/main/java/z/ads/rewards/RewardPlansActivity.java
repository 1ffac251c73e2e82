/*
 * Lists the rewards the user has unlocked, with an adaptive banner ad below them. onCreate builds
 * a RewardPlanAdapter over the unlocked set from GameModeSettings, or shows the noActive text when
 * the set is empty. It then creates, sizes and loads the AdView that BannerAdManager holds.
 * onPause and onResume forward to that AdView. onDestroy may reset the stored banner click count,
 * then destroys the ad, empties its container and cancels the countdown timer of the adapter's
 * last holder before clearing the adapter's references.
 */
package z.ads.rewards;

import app.R;
import callbacks.Delegate;

import ads.BannerAdListener;
import ads.BannerAdManager;

import app.GameModeSettings;

import app.ads.BrightnessHolder;

import app.rewards.RewardPlanAdapter;
import app.rewards.TimerViewHolder;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.Set;

public class RewardPlansActivity extends AppCompatActivity {

    public static final int ZERO_CODE = 0;
    public RewardPlanAdapter planAdapter;
    public BannerAdManager bannerAdManager;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlocked_plans);
        setSupportActionBar((Toolbar) findViewById(R.id.appbar));
        
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_reward);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        TextView emptyView = (TextView) findViewById(R.id.noActive);

        bannerAdManager = new BannerAdManager(this, adContainer);
        
        GameModeSettings prefs = GameModeSettings.getInstance();
        if (prefs == null) {
            prefs = GameModeSettings.getInstance();
        }

        Set<String> unlockedRewards = prefs.getUnlockedRewards();

        // With no unlocked rewards, planAdapter stays null, so the RecyclerView gets no adapter
        // and shows nothing.
        if (!unlockedRewards.isEmpty()) {
            RewardPlanAdapter adapter = new RewardPlanAdapter();
            adapter.iconLoader = this;
            adapter.items = unlockedRewards;
            
            GameModeSettings.getInstance(); 
            adapter.context = new Delegate(10);
            
            planAdapter = adapter;
            adapter.labelLoader = new BrightnessHolder(emptyView, 1);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        
        recyclerView.setAdapter(planAdapter);

        BannerAdManager adManager = bannerAdManager;
        // The AdView is created from the manager's context, not this activity.
        Context context = adManager.context;
        adManager.adView = new AdView(context);
        adManager.adView.setAdUnitId("");
        BaseAdView adView = adManager.adView;
        // "window" is the value of Context.WINDOW_SERVICE.
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        // During onCreate the container has not been laid out yet, so its width is normally 0.
        float containerWidth = adManager.container.getWidth();
        // Falls back to the screen width while the container is not laid out yet
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density)));
        adManager.adView.setAdListener(new BannerAdListener(adManager, 0));
        AdRequest request = new AdRequest.Builder().build();
        adManager.adView.loadAd(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        BaseAdView adView = bannerAdManager.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseAdView adView = bannerAdManager.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        GameModeSettings settings = bannerAdManager.settings;
        // The stored click count is reset to 0 only when it is at most 5; a higher count persists
        // past this screen.
        if (settings.prefs.getInt("bannerAdClickCount", ZERO_CODE) <= 5) {
            settings.editor.putInt("bannerAdClickCount", ZERO_CODE).apply();
        }
        BannerAdManager adManager = bannerAdManager;
        BaseAdView adView = adManager.adView;
        if (adView != null) {
            adView.destroy();
        }
        // Cleared after destroy so later code finds no AdView to pause or resume.
        adManager.adView = null;
        adManager.container.removeAllViews();
        
        super.onDestroy();
        RewardPlanAdapter adapter = planAdapter;
        if (adapter != null) {
            // Only the holder stored as lastHolder has its timer cancelled here.
            TimerViewHolder holder = (TimerViewHolder) adapter.lastHolder;
            if (holder != null) {
                CountDownTimer timer = holder.timer;
                if (timer != null) {
                    timer.cancel();
                    holder.timer = null;
                }
            }
            // Clearing these fields releases the unlocked set, the Delegate and this activity from
            // the adapter.
            adapter.lastHolder = null;
            adapter.items = null;
            adapter.context = null;
            adapter.iconLoader = null;
        }
    }
}
