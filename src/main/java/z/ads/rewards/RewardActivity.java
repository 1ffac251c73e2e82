/*
 * Offers to unlock one game feature, named by the featureName intent extra, by watching a rewarded
 * ad. onCreate inflates the layout and requires six views, failing with the name of the first
 * missing one. It then fills the headings for the feature, shares one ClickHandler across the
 * three buttons and turns the tail of the terms text into a TermsSpan. While the screen is open it
 * broadcasts actionHideOverlay through OverlayService, and actionShowOverlay when destroyed.
 * onResume checks whether the feature is now unlocked or the user is subscribed; if so, it cancels
 * the ad timeout and runs RewardTask.
 */
package z.ads.rewards;

import app.R;
import callbacks.Delegate;

import ads.RewardedAdHolder;

import app.GameModeSettings;

import app.rewards.AdTimeoutWatcher;
import app.rewards.ClickHandler;
import app.rewards.GameFeature;
import app.rewards.RewardTask;
import app.rewards.TermsSpan;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import z.service.OverlayService;

@SuppressLint("SetTextI18n")
public class RewardActivity extends AppCompatActivity {

    /**
     * Passed as the int argument to ClickHandler, TermsSpan and RewardTask.
     */
    public static final int ZERO_CODE = 0;
    public AdTimeoutWatcher adController;
    public GameFeature featureType;
    public GameModeSettings rewardPrefs;
    public Delegate requestCache;
    public RewardedAdHolder rewardAdLoader;
    public MaterialButton actionButton;
    public boolean adRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the required views can be checked before the layout becomes
        // the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_reward, null, false);

        // Holds the id being looked up so a missing view can be reported
        int missingId = R.id.tvReward;
        TextView titleView = (TextView) ViewFinder.find(rootView, R.id.tvReward);
        if (titleView != null) {
            missingId = R.id.tvRewardDesc;
            TextView descriptionView = (TextView) ViewFinder.find(rootView, R.id.tvRewardDesc);
            if (descriptionView != null) {
                missingId = R.id.terms;
                TextView termsView = (TextView) ViewFinder.find(rootView, R.id.terms);
                if (termsView != null) {
                    missingId = R.id.square;
                    MaterialButton squareButton = (MaterialButton) ViewFinder.find(rootView, R.id.square);
                    if (squareButton != null) {
                        missingId = R.id.rectangle;
                        MaterialButton rectangleButton = (MaterialButton) ViewFinder.find(rootView, R.id.rectangle);
                        if (rectangleButton != null) {
                            missingId = R.id.circular;
                            MaterialButton circleButton = (MaterialButton) ViewFinder.find(rootView, R.id.circular);
                            if (circleButton != null) {
                                // The layout root is cast to LinearLayout, so a different root
                                // type throws ClassCastException.
                                setContentView((LinearLayout) rootView);
                                // The toolbar is looked up only after setContentView, because
                                // findViewById searches the activity's content.
                                setSupportActionBar((Toolbar) findViewById(R.id.appbar));
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_reward);
                                }

                                rewardPrefs = GameModeSettings.getInstance();
                                requestCache = new Delegate(10);
                                actionButton = circleButton;

                                // If the extra is absent, feature is null: both texts stay empty,
                                // the square button stays visible, and onResume returns early.
                                GameFeature feature = (GameFeature) getIntent().getSerializableExtra("featureName");
                                featureType = feature;

                                String description = "";
                                String heading = "";
                                // Only these two features have text; any other feature leaves both
                                // strings as "".
                                if (feature == GameFeature.GAMELAUNCHER_STATS) {
                                    description = "GameLauncher Stats";
                                } else if (feature == GameFeature.GAMEMODE_NET_OPTIMIZER) {
                                    description = "Net Optimizer";
                                }
                                if (feature == GameFeature.GAMELAUNCHER_STATS) {
                                    heading = getString(R.string.message_reward_ads);
                                } else if (feature == GameFeature.GAMEMODE_NET_OPTIMIZER) {
                                    heading = getString(R.string.net_optimizer_message);
                                }

                                descriptionView.setText(description);
                                titleView.setText(heading);

                                // The net optimizer offer hides the square option; every other
                                // feature shows all three buttons.
                                if (featureType == GameFeature.GAMEMODE_NET_OPTIMIZER) {
                                    squareButton.setVisibility(View.GONE);
                                }

                                rewardAdLoader = new RewardedAdHolder(this);
                                adController = new AdTimeoutWatcher(this);

                                // One listener serves all three buttons. It is given the square
                                // and rectangle buttons directly, and the circle button is
                                // reachable through the actionButton field.
                                ClickHandler clickListener = new ClickHandler(ZERO_CODE, squareButton, this, rectangleButton);
                                squareButton.setOnClickListener(clickListener);
                                actionButton.setOnClickListener(clickListener);
                                rectangleButton.setOnClickListener(clickListener);

                                String termsText = "Unlock the above Feature when you watch Reward ad. Terms and Conditions";
                                SpannableString spannableString = new SpannableString(termsText);
                                // Indexes 51 to 71 cover exactly "Terms and Conditions", the last
                                // 20 characters, so these offsets must change whenever termsText
                                // changes.
                                spannableString.setSpan(new TermsSpan(this, ZERO_CODE), 51, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                termsView.setText(spannableString);
                                // Without a movement method, the TextView does not pass taps on
                                // its text to clickable spans.
                                termsView.setMovementMethod(LinkMovementMethod.getInstance());

                                OverlayService.broadcastToOwnPackage(this, new Intent("actionHideOverlay"));
                                // Returning here means the exception below is reached only when a
                                // required view is missing.
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a feature there is nothing to check, which also avoids calling name() on null.
        if (featureType == null) return;
        // The unlocked set stores enum constant names, so matching relies on name() and breaks if
        // a constant is renamed.
        if (rewardPrefs.getUnlockedRewards().contains(featureType.name()) || rewardPrefs.isSubscribed()) {
            AdTimeoutWatcher watcher = adController;
            if (watcher != null) {
                watcher.cancelTimeout();
            }
            // onResume runs on the UI thread, so runOnUiThread executes the task at once rather
            // than queuing it.
            runOnUiThread(new RewardTask(this, ZERO_CODE));
        }
    }

    @Override
    public final void onDestroy() {
        // Sent before super.onDestroy, while the activity is still a usable Context.
        OverlayService.broadcastToOwnPackage(this, new Intent("actionShowOverlay"));
        super.onDestroy();
        if (adController != null) {
            adController.cancelTimeout();
        }
        // References are dropped so the cache and the ad holder are not kept alive after the
        // activity is gone.
        requestCache = null;
        rewardAdLoader = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
