package z.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.Arrays;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.InterstitialLoadCallback;
import ads.InterstitialManager;
import app.GameModeSettings;
import app.audiocapture.ActionReceiver;
import app.R;
import app.callback.DialogCallback;
import app.compat.DispatchTask;
import app.gallery.MainTabsFragment;
import app.gallery.TabPagerAdapter;
import app.gamemode.GameModeFragment;
import app.manager.BillingManager;
import app.media.ActionRunnable;
import app.navigation.NavigationSelectionHandler;
import app.panel.ControlPanelClickListener;
import app.panel.ListPanel;
import app.panel.ScreencastSettingsFragment;
import app.panel.TaggedHolder;
import app.panel.VideoPanel;
import app.subscription.ExpiryCallback;
import app.subscription.SubscriptionExpiryCheck;
import app.ui.ActivityHolder;
import app.ui.ConsentHelper;
import app.ui.GameLauncher;
import app.ui.MainActivityResultHandler;
import app.ui.MainPagerAdapter;
import app.ui.PurchaseHandler;
import app.ui.netoptimizer.NetOptimizerFragment;
import appbar.ToolbarBinding;
import dialogs.DialogHelper;
import forwarding.EventForwarder;
import launcher.GameStatsDialog;
import listener.OptimizerHost;
import optimizer.OptimizerPresenter;
import usagestats.AppUsageFragment;
import z.activity.base.BaseActivity;
import z.activity.base.permission.PermissionActivity;
import z.ads.rewards.RewardPlansActivity;

/**
 * The launcher: a toolbar over the pager of the four pages (launcher, recorder, activity, game
 * mode), chosen by the bottom navigation. It also asks for the permissions the pages need, runs
 * consent, Remote Config and the interstitial ad, and shows the subscription state as the PRO
 * label, which it clears once a stored subscription has expired.
 */
public class MainActivity extends BaseActivity implements OptimizerHost, OptimizerPresenter, DialogCallback, ExpiryCallback {
    /** Placeholder AdMob unit of the interstitial. */
    public static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    /** The last screen-capture consent intent handed to the system. */
    public static Intent mediaProjectionIntent;

    public final GameModeSettings prefs = GameModeSettings.getInstance();
    /** The progress dialog shown while an ad is awaited. */
    public ToolbarBinding toolbarHelper;
    public final MainActivityResultHandler resultHandler = new MainActivityResultHandler(this);
    /** Hears the game panel's overlay status and engine status while this screen exists. */
    public final ActionReceiver overlayStatusReceiver = new ActionReceiver(this, 1);
    /** Permission screens answer with their request code as result code. */
    public final ActivityResultLauncher<Intent> permissionRequestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultHandler);
    /** The screen-capture consent goes to the recorder page as request 18. */
    public final ActivityResultLauncher<Intent> screenCaptureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new TaggedHolder(this, 6));
    /**
     * The VPN consent starts the net optimizer of the launcher page; a refusal takes the page back
     * to "Tap to connect".
     */
    public final ActivityResultLauncher<Intent> vpnLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (this.mainFragment == null) {
                    return;
                }
                if (result.getResultCode() == RESULT_OK) {
                    this.mainFragment.onUpdateResult(19, result.getData());
                } else {
                    this.mainFragment.onEvent(19);
                }
            });

    /** The pages, as the pager adapter creates them. */
    public NetOptimizerFragment mainFragment;
    public MainTabsFragment panelFragment;
    public AppUsageFragment overlayManager;
    public GameModeFragment controlPanel;
    /** The page the bottom navigation shows. */
    public Fragment currentPage;
    /** The launcher page's fragment, as it registers itself. */
    public NetOptimizerFragment activeFragment;
    public GameStatsDialog overlayFragment;
    public GameLauncher bannerController;

    public InterstitialManager adLoader;
    /** Set while an interstitial load is pending. */
    public ActivityHolder adManager;
    public ConsentHelper consentHelper;
    public FirebaseRemoteConfig remoteConfig;
    /** Reads the stored subscription back from the store. */
    public BillingManager appUpdateHelper;
    public TextView proLabel;

    @Override
    public void onCreate(Bundle bundle) {
        this.bannerController = new GameLauncher(this);
        MainPagerAdapter pages = new MainPagerAdapter(this, this);
        // The pages and Recorder tabs that Android restores are built as the pager adapters build
        // them, with the same arguments and fields; a Recorder tab may come back before its page.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                int page = Arrays.asList(NetOptimizerFragment.class.getName(), MainTabsFragment.class.getName(),
                        AppUsageFragment.class.getName(), GameModeFragment.class.getName()).indexOf(className);
                int tab = Arrays.asList(VideoPanel.class.getName(), ListPanel.class.getName(),
                        ScreencastSettingsFragment.class.getName()).indexOf(className);
                if (page != 1 && tab < 0) {
                    return page >= 0 ? pages.createFragment(page) : super.instantiate(classLoader, className);
                }
                MainTabsFragment recorder = panelFragment != null ? panelFragment : (MainTabsFragment) pages.createFragment(1);
                TabPagerAdapter tabs = new TabPagerAdapter(recorder, MainActivity.this);
                return tab < 0 ? recorder : tabs.createFragment(tab == 2 ? tabs.getItemCount() - 1 : tab);
            }
        });
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.proLabel = findViewById(R.id.proLabel);
        this.toolbarHelper = new ToolbarBinding(this);

        ViewPager2 pager = findViewById(R.id.pager);
        pager.setUserInputEnabled(false);
        pager.setAdapter(pages);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(new NavigationSelectionHandler(this, findViewById(R.id.titleView),
                new int[]{R.id.nav_launcher, R.id.nav_recorder, R.id.nav_activity, R.id.nav_mode},
                findViewById(R.id.sectionView), pager));
        navigation.setSelectedItemId(R.id.nav_launcher);

        // Remote Config decides whether interstitials are served; consent decides whether ads may
        // be requested at all.
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(this, this.resultHandler);
        this.consentHelper = new ConsentHelper(this);
        this.consentHelper.gatherConsent(new EventForwarder(this.resultHandler));
        // A purchase the store still holds is checked against the Play Developer API.
        PurchaseHandler purchaseHandler = new PurchaseHandler(this);
        this.appUpdateHelper = new BillingManager(this, purchaseHandler, false);
        IntentFilter overlayStatus = new IntentFilter("action_overlay_status");
        overlayStatus.addAction("actionGameEngineStatus");
        DialogHelper.registerReceiver(this, this.overlayStatusReceiver, overlayStatus);
        // A stored subscription shows the PRO label at once; its expiry time is checked meanwhile.
        if (this.prefs.isSubscribed()) {
            new DispatchTask(purchaseHandler, 7).run();
            new SubscriptionExpiryCheck(this, this).execute(null);
        }
    }

    /** The restored item is selected once more, so the caption names the page the pager keeps. */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setSelectedItemId(navigation.getSelectedItemId());
    }

    /** An expired subscription is cleared, and the PRO label with it. */
    @Override
    public void onExpiryResult(boolean isExpired) {
        if (isExpired) {
            this.prefs.setSubscribed(false);
            this.prefs.editor.putBoolean("isSubscriptionOngoing", false).apply();
            this.proLabel.setText("");
        }
    }

    @Override
    public void onDestroy() {
        DialogHelper.unregisterReceiver(this, this.overlayStatusReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.main_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.main_reward_plans) {
            startActivity(new Intent(this, RewardPlansActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for what a page needs: 108 the screen-capture consent, 120 the VPN consent, and any
     * other code (101 overlay, 104 storage, 113 location and phone) the permission screen, whose
     * answer comes back to checkPermission.
     */
    public final void requestPermission(int requestCode) {
        if (requestCode == 108) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService("media_projection");
            mediaProjectionIntent = manager.createScreenCaptureIntent();
            this.screenCaptureLauncher.launch(mediaProjectionIntent);
            return;
        }
        if (requestCode == 120) {
            // prepare returns null when the VPN consent was given before.
            Intent prepare = VpnService.prepare(this);
            if (prepare != null) {
                new ControlPanelClickListener(1, this, prepare).onClick(null);
            } else if (this.mainFragment != null) {
                this.mainFragment.onUpdateResult(19, null);
            }
            return;
        }
        Intent intent = new Intent(this, PermissionActivity.class);
        intent.putExtra("requestCode", requestCode);
        this.permissionRequestLauncher.launch(intent);
    }

    @Override
    public void onPermissionGranted(int permissionType) {
        handOnPermissionResult(permissionType, true);
    }

    @Override
    public void onPermissionDenied(int permissionType) {
        handOnPermissionResult(permissionType, false);
    }

    /**
     * A permission result goes to the page that asked, the one shown, through its own handler: the
     * launcher page's update result, the recorder's settings (a granted microphone stores the chosen
     * audio source, a denied one Mute), or the Mode page's game-panel switch after the overlay
     * permission.
     */
    private void handOnPermissionResult(int permissionType, boolean granted) {
        int page = ((ViewPager2) findViewById(R.id.pager)).getCurrentItem();
        if (page == 0 && this.mainFragment != null) {
            this.mainFragment.onUpdateResult(permissionType, null);
        } else if (page == 1 && this.panelFragment != null) {
            if (granted) {
                this.panelFragment.handleActivityResult(permissionType, null);
            } else if (this.panelFragment.settingsFragment != null) {
                this.panelFragment.settingsFragment.onEvent(permissionType);
            }
        } else if (page == 3 && this.controlPanel != null && permissionType == 2) {
            this.controlPanel.gamePanelSwitch.setChecked(granted);
        }
    }

    /** Starts the screen after an interstitial, when one is due. */
    public final void startActivityWithAd(Intent intent) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(11, this, intent));
    }

    /** Starts the ads SDK and makes the interstitial holder once. */
    public static void initAds(MainActivity activity) {
        MobileAds.initialize(activity);
        if (activity.adLoader == null) {
            activity.adLoader = new InterstitialManager(activity);
        }
    }

    /**
     * Loads an interstitial once Remote Config has switched AdMob serving on; a failed load falls
     * back to the second network inside the holder.
     */
    public final void loadInterstitialAd() {
        if (!this.prefs.prefs.getBoolean("admobAdServingEnabled", false)) {
            return;
        }
        initAds(this);
        this.adManager = new ActivityHolder(this);
        this.adLoader.adapter = this.adManager;
        InterstitialAd.load(this, INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new InterstitialLoadCallback(this.adLoader, 0));
    }
}
