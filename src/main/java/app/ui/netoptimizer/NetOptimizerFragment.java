/*
 * Shows a network-optimizer screen inside MainActivity. onCreateView inflates the layout, checks
 * for every required view, keeps the ones it needs in fields, points one shared click listener at
 * the server and status views, fills the server grid from the saved selections and seeds a default
 * DNS server. onAttach and onCreate capture the activity and the GameModeSettings singleton, which
 * every later step uses. onStart registers statusReceiver for five broadcast actions and onDestroy
 * unregisters it, while onResume shows an overlay button and starts a RecorderTask. Starting and
 * stopping the DNS service goes through optimizerController and selectedServer, and the outcome is
 * reported through stopHandler.
 */
package app.ui.netoptimizer;

import app.ui.click.ClickDispatcher;

import app.panel.ControlPanelClickListener;
import app.panel.TaggedHolder;

import content.ContentInfoBuilderApi31;

import app.audiocapture.ActionReceiver;

import dialogs.DialogHelper;

import app.dispatch.InstallButtonState;

import ui.adapter.AdapterBase;

import app.overlay3.PanelCallbacks;

import app.ui.GameLauncher;

import app.drarario.tasks.RecorderTask;

import accessibility.AccessibilityChecker;

import views.ViewFinder;

import databinding.NetOptimizerStatusBinding;

import status.StatusCardController;

import update.AppUpdateHelper;

import listener.OptimizerEventListener;
import listener.OptimizerHost;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import app.GameModeSettings;
import z.activity.MainActivity;
import z.service.OverlayService;
import z.service.netoptimizer.dns.DNSService;
import z.service.netoptimizer.model.Server;
import app.ui.gridview.HorizontalGridView;
import app.ui.netoptimizer2.CheckingProgressBar;
import app.ui.netoptimizer2.SegmentCircleView;
import app.ui.netoptimizer2.ShadowCircle;

public class NetOptimizerFragment extends Fragment implements OptimizerEventListener {

    /**
     * Receives state codes from this fragment: 0 once onEvent has released the DNS controller, and
     * 6 when onCreateView or onResume finds the DNS side already running.
     */
    public final PanelCallbacks stopHandler = new PanelCallbacks(this, 1);
    /**
     * Registered in onStart and unregistered in onDestroy; being final, the same instance is
     * passed to both calls, which unregistering needs in order to find the registration.
     */
    public final ActionReceiver statusReceiver = new ActionReceiver(this, 11);
    /**
     * Bound only in onCreateView: titleText, subtitleText and statusText are the three text
     * children of the DNS card, and timeLeftText comes from the status card. All stay null until a
     * view has been created.
     */
    public TextView titleText, subtitleText, statusText, timeLeftText;
    public ImageView shieldIcon, connectIcon, signalIcon;
    /**
     * Taken from GameModeSettings.getInstance() in onCreate; its prefs and editor are read and
     * written directly by onCreateView and initAppUpdate.
     */
    public GameModeSettings settings;
    public RelativeLayout topLayout, serverLayout;
    public LinearLayout statusLayout;
    /**
     * While this is null, onEvent skips stopping the service and onUpdateResult never starts it.
     */
    public Server selectedServer;
    public FrameLayout contentLayout, overlayContainer, actionLayout;
    /**
     * This is set only by the two-argument constructor, which MainActivity also uses when the
     * framework recreates the fragment.
     */
    public OptimizerHost listener;
    /**
     * Supplies stopDnsService and startDnsService. onEvent sets it to null on every status 19, so
     * a later request-19 result starts nothing until it is set again.
     */
    public TaggedHolder optimizerController;
    public HorizontalGridView serverGrid;
    /**
     * Set in onAttach only when the context is a MainActivity, then set again in onCreate by an
     * unconditional cast.
     */
    public MainActivity mainActivity;
    /**
     * Becomes true only after initAppUpdate returns without throwing. If it throws, the flag stays
     * false and the next onCreateView tries again.
     */
    public boolean viewsBound = false;
    /**
     * Raw list; onCreateView replaces it with the settings' selected apps, and each onResume
     * passes it to a new RecorderTask.
     */
    public ArrayList serverList = new ArrayList();
    /**
     * Wraps the NetOptimizerStatusBinding built from the status card's children in onCreateView.
     */
    public StatusCardController viewModelHelper;
    /**
     * Created and started in initAppUpdate; its autoInstall flag comes from preferences.
     */
    public AppUpdateHelper updateHelper;
    public com.google.android.play.core.appupdate.AppUpdateInfo appUpdateManager;
    /**
     * Both come from the status card in onCreateView and are also passed to the status binding.
     */
    public View pulseView, ringView;
    public GameLauncher connectionHelper;
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed; the activity-result API requires this to happen before the fragment is created.
     * Results go to an UpdateResultListener bound to this fragment.
     */
    public final ActivityResultLauncher updateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new UpdateResultListener(this)
    );
    /**
     * The status-card views come from the status container in onCreateView; progressIndicator is
     * the root-level progress bar. detailText holds the card's large network text view.
     */
    public CheckingProgressBar checkingBar;
    public SegmentCircleView segmentView;
    public MaterialCardView resultCard;
    public TextView detailText;
    public LinearProgressIndicator progressIndicator;

    /**
     * The framework's default fragment factory needs this constructor; MainActivity's factory uses
     * the other one, because only the other constructor sets listener and connectionHelper.
     */
    public NetOptimizerFragment() {
    }

    /**
     * Stores the host and the launcher exactly as given; neither is checked for null here.
     */
    public NetOptimizerFragment(OptimizerHost listener, GameLauncher gameLauncher) {
        this.listener = listener;
        this.connectionHelper = gameLauncher;
    }

    /**
     * Only status 19 does anything. With both optimizerController and selectedServer set, the
     * service is stopped first. In both branches the controller is then set to null and state 0 is
     * reported, so the only difference is whether stopDnsService runs. Any other status returns at
     * once.
     */
    @Override
    public final void onEvent(int status) {
        if (status != 19 || this.optimizerController == null || this.selectedServer == null) {
            if (status == 19) {
                this.optimizerController = null;
                this.stopHandler.onStateChanged(0);
            }
            return;
        }
        this.optimizerController.stopDnsService();
        this.optimizerController = null;
        this.stopHandler.onStateChanged(0);
    }

    /**
     * Only request 19, with both optimizerController and selectedServer set, starts the DNS
     * service for selectedServer. Request 13 returns early when hasStorageAccess holds; when it
     * does not, it still matches nothing below. The intent argument is not read.
     */
    public final void onUpdateResult(int requestCode, Intent intent) {
        if (requestCode == 13 && com.google.android.play.core.appupdate.b_2.hasStorageAccess(this.mainActivity)) {
            return;
        }
        if (requestCode == 19 && this.optimizerController != null && this.selectedServer != null) {
            this.optimizerController.startDnsService(this.selectedServer);
        }
    }

    /**
     * Builds the update chain ContentInfoBuilderApi31 (tag 20), then InstallButtonState, then
     * UpdateDialogController, then an AppUpdateHelper tied to mainActivity, and asks it to check
     * for an update. It needs settings and mainActivity, so it must run after onCreate;
     * onCreateView calls it behind the viewsBound guard.
     */
    public final void initAppUpdate() {
        ContentInfoBuilderApi31 contentInfoBuilderApi31 = new ContentInfoBuilderApi31(this, 20);
        InstallButtonState installButtonState = new InstallButtonState(contentInfoBuilderApi31);
        UpdateDialogController updateDialogController = new UpdateDialogController(this, installButtonState);
        this.updateHelper = new AppUpdateHelper(this.mainActivity, updateDialogController);
        // Defaults to true, so automatic install stays on unless the preference was stored as
        // false.
        this.updateHelper.autoInstall = this.settings.prefs.getBoolean("appUpdateManagerAutoInstall", true);
        this.updateHelper.checkForUpdate(false);
    }

    /**
     * Keeps the context only when it is a MainActivity; any other host leaves mainActivity
     * untouched here, and onCreate's cast then decides.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    /**
     * Casting getActivity() throws ClassCastException for any host other than MainActivity, so
     * this fragment can only live in that activity. It also registers itself as the activity's
     * activeFragment, replacing whatever was there.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainActivity = (MainActivity) getActivity();
        this.settings = GameModeSettings.getInstance();
        this.mainActivity.activeFragment = this;
    }

    /**
     * Each required view is looked up inside a nested chain, and the first one missing ends the
     * method with a NullPointerException naming its resource. Four trackers hold the id being
     * checked: id for children of the root, and dnsChildId, descChildId and statusChildId for
     * children of the three cards. The name is therefore resolved through the container that holds
     * the missing view. Fields are assigned only after every lookup has succeeded.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root = inflater.inflate(2131558549, container, false);
        // Each lookup records its id first, so a missing view can be reported by name
        int id = 2131361914;
        LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewFinder.findChildViewById(root, 2131361914);
        // A miss among the root's own children breaks out of this block to the last throw with the
        // current id. A miss inside a card throws from within the block using that card's
        // resources.
        bind:
        {
            if (progressBar != null) {
                id = 2131362180;
                if (((LinearLayout) ViewFinder.findChildViewById(root, 2131362180)) != null) {
                    id = 2131362299;
                    FrameLayout overlay = (FrameLayout) ViewFinder.findChildViewById(root, 2131362299);
                    if (overlay != null) {
                        id = 2131362327;
                        HorizontalGridView grid = (HorizontalGridView) ViewFinder.findChildViewById(root, 2131362327);
                        if (grid != null) {
                            id = 2131362450;
                            // The DNS card: its three text children become titleText, subtitleText
                            // and statusText, and each is also a click target.
                            View dnsContainer = ViewFinder.findChildViewById(root, 2131362450);
                            if (dnsContainer != null) {
                                int dnsChildId = 2131362144;
                                TextView selectedDns = (TextView) ViewFinder.findChildViewById(dnsContainer, 2131362144);
                                if (selectedDns != null) {
                                    dnsChildId = 2131362970;
                                    TextView selectedDns2 = (TextView) ViewFinder.findChildViewById(dnsContainer, 2131362970);
                                    if (selectedDns2 != null) {
                                        dnsChildId = 2131363170;
                                        TextView selectedDns3 = (TextView) ViewFinder.findChildViewById(dnsContainer, 2131363170);
                                        if (selectedDns3 != null) {
                                            // This cast succeeds only when the container is a
                                            // MaterialCardView; any other type raises
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            MaterialCardView topCard = (MaterialCardView) dnsContainer;
                                            id = 2131362505;
                                            // The description card's button and three texts are
                                            // only checked for presence; none of them is kept.
                                            View descCard = ViewFinder.findChildViewById(root, 2131362505);
                                            if (descCard != null) {
                                                int descChildId = 2131362735;
                                                if (((MaterialButton) ViewFinder.findChildViewById(descCard, 2131362735)) != null) {
                                                    MaterialCardView descCardView = (MaterialCardView) descCard;
                                                    descChildId = 2131362935;
                                                    if (((TextView) ViewFinder.findChildViewById(descCard, 2131362935)) != null) {
                                                        descChildId = 2131362936;
                                                        if (((TextView) ViewFinder.findChildViewById(descCard, 2131362936)) != null) {
                                                            descChildId = 2131363003;
                                                            if (((TextView) ViewFinder.findChildViewById(descCard, 2131363003)) != null) {
                                                                id = 2131362506;
                                                                RelativeLayout dnsLayout = (RelativeLayout) ViewFinder.findChildViewById(root, 2131362506);
                                                                if (dnsLayout != null) {
                                                                    id = 2131362507;
                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(root, 2131362507)) != null) {
                                                                        id = 2131362620;
                                                                        // Stored as a plain View although looked up as an
                                                                        // ImageView. It becomes a click target and is also
                                                                        // handed to ControlPanelClickListener as its extra
                                                                        // argument.
                                                                        View subtitle = (ImageView) ViewFinder.findChildViewById(root, 2131362620);
                                                                        if (subtitle != null) {
                                                                            id = 2131362621;
                                                                            if (((TextView) ViewFinder.findChildViewById(root, 2131362621)) != null) {
                                                                                id = 2131362640;
                                                                                // The status card. Every child checked below feeds
                                                                                // NetOptimizerStatusBinding, and several of them are
                                                                                // also kept in fields.
                                                                                View layoutContainer = ViewFinder.findChildViewById(root, 2131362640);
                                                                                if (layoutContainer != null) {
                                                                                    int statusChildId = 2131362030;
                                                                                    CheckingProgressBar checkingBar2 = (CheckingProgressBar) ViewFinder.findChildViewById(layoutContainer, 2131362030);
                                                                                    if (checkingBar2 != null) {
                                                                                        statusChildId = 2131362042;
                                                                                        ImageView connectIcon2 = (ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362042);
                                                                                        if (connectIcon2 != null) {
                                                                                            statusChildId = 2131362353;
                                                                                            View pulse = ViewFinder.findChildViewById(layoutContainer, 2131362353);
                                                                                            if (pulse != null) {
                                                                                                statusChildId = 2131362354;
                                                                                                View ring = ViewFinder.findChildViewById(layoutContainer, 2131362354);
                                                                                                if (ring != null) {
                                                                                                    statusChildId = 2131362378;
                                                                                                    if (((ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362378)) != null) {
                                                                                                        statusChildId = 2131362380;
                                                                                                        if (((ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362380)) != null) {
                                                                                                            statusChildId = 2131362401;
                                                                                                            if (((ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362401)) != null) {
                                                                                                                // This lookup runs before statusChildId is advanced.
                                                                                                                // The else branch sets it afterwards, so a missing
                                                                                                                // view here is still reported under its own id
                                                                                                                // rather than under the previous check's id.
                                                                                                                RelativeLayout serverInfoLayout = (RelativeLayout) ViewFinder.findChildViewById(layoutContainer, 2131362510);
                                                                                                                if (serverInfoLayout != null) {
                                                                                                                    statusChildId = 2131362512;
                                                                                                                    FrameLayout pingFrame = (FrameLayout) ViewFinder.findChildViewById(layoutContainer, 2131362512);
                                                                                                                    if (pingFrame != null) {
                                                                                                                        statusChildId = 2131362516;
                                                                                                                        LinearLayout statusLinear = (LinearLayout) ViewFinder.findChildViewById(layoutContainer, 2131362516);
                                                                                                                        if (statusLinear != null) {
                                                                                                                            // The container itself becomes resultCard and is
                                                                                                                            // passed twice to the binding, as its root and as a
                                                                                                                            // card argument.
                                                                                                                            MaterialCardView resultCardView = (MaterialCardView) layoutContainer;
                                                                                                                            statusChildId = 2131362743;
                                                                                                                            ImageView infoIconObj = (ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362743);
                                                                                                                            if (infoIconObj != null) {
                                                                                                                                statusChildId = 2131362847;
                                                                                                                                SegmentCircleView segmentView2 = (SegmentCircleView) ViewFinder.findChildViewById(layoutContainer, 2131362847);
                                                                                                                                if (segmentView2 != null) {
                                                                                                                                    statusChildId = 2131362860;
                                                                                                                                    TextView speedValue = (TextView) ViewFinder.findChildViewById(layoutContainer, 2131362860);
                                                                                                                                    if (speedValue != null) {
                                                                                                                                        statusChildId = 2131362861;
                                                                                                                                        TextView speedUnit = (TextView) ViewFinder.findChildViewById(layoutContainer, 2131362861);
                                                                                                                                        if (speedUnit != null) {
                                                                                                                                            statusChildId = 2131362857;
                                                                                                                                            ImageView dot = (ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362857);
                                                                                                                                            if (dot != null) {
                                                                                                                                                statusChildId = 2131362862;
                                                                                                                                                TextView pingValue = (TextView) ViewFinder.findChildViewById(layoutContainer, 2131362862);
                                                                                                                                                if (pingValue != null) {
                                                                                                                                                    statusChildId = 2131362863;
                                                                                                                                                    TextView pingUnit = (TextView) ViewFinder.findChildViewById(layoutContainer, 2131362863);
                                                                                                                                                    if (pingUnit != null) {
                                                                                                                                                        statusChildId = 2131362858;
                                                                                                                                                        ImageView pingIcon = (ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362858);
                                                                                                                                                        if (pingIcon != null) {
                                                                                                                                                            statusChildId = 2131362859;
                                                                                                                                                            TextView netTextBig = (TextView) ViewFinder.findChildViewById(layoutContainer, 2131362859);
                                                                                                                                                            if (netTextBig != null) {
                                                                                                                                                                statusChildId = 2131362867;
                                                                                                                                                                if (((ShadowCircle) ViewFinder.findChildViewById(layoutContainer, 2131362867)) != null) {
                                                                                                                                                                    statusChildId = 2131362875;
                                                                                                                                                                    ImageView serverIconObj = (ImageView) ViewFinder.findChildViewById(layoutContainer, 2131362875);
                                                                                                                                                                    if (serverIconObj != null) {
                                                                                                                                                                        statusChildId = 2131363137;
                                                                                                                                                                        if (((ConstraintLayout) ViewFinder.findChildViewById(layoutContainer, 2131363137)) != null) {
                                                                                                                                                                            statusChildId = 2131363163;
                                                                                                                                                                            TextView timeLeftTextObj = (TextView) ViewFinder.findChildViewById(layoutContainer, 2131363163);
                                                                                                                                                                            if (timeLeftTextObj != null) {
                                                                                                                                                                                // The binding is built before the last root-level
                                                                                                                                                                                // lookup; if that lookup fails, the binding is
                                                                                                                                                                                // dropped and the method throws.
                                                                                                                                                                                NetOptimizerStatusBinding bindings = new NetOptimizerStatusBinding(resultCardView, checkingBar2, connectIcon2, pulse, ring, serverInfoLayout, pingFrame, statusLinear, resultCardView, infoIconObj, segmentView2, speedValue, speedUnit, dot, pingValue, pingUnit, pingIcon, netTextBig, serverIconObj, timeLeftTextObj);
                                                                                                                                                                                // If this view is missing, id is set to it and
                                                                                                                                                                                // control breaks out to the root-level throw.
                                                                                                                                                                                FrameLayout main = (FrameLayout) ViewFinder.findChildViewById(root, 2131362662);
                                                                                                                                                                                if (main != null) {
                                                                                                                                                                                    // The root must be a NestedScrollView, because it is
                                                                                                                                                                                    // what the method returns.
                                                                                                                                                                                    NestedScrollView scroll = (NestedScrollView) root;
                                                                                                                                                                                    this.contentLayout = main;
                                                                                                                                                                                    this.overlayContainer = overlay;
                                                                                                                                                                                    this.topLayout = dnsLayout;
                                                                                                                                                                                    this.progressIndicator = progressBar;
                                                                                                                                                                                    this.serverGrid = grid;
                                                                                                                                                                                    this.resultCard = resultCardView;
                                                                                                                                                                                    this.serverLayout = serverInfoLayout;
                                                                                                                                                                                    this.statusLayout = statusLinear;
                                                                                                                                                                                    this.detailText = netTextBig;
                                                                                                                                                                                    this.shieldIcon = serverIconObj;
                                                                                                                                                                                    this.connectIcon = connectIcon2;
                                                                                                                                                                                    this.pulseView = pulse;
                                                                                                                                                                                    this.ringView = ring;
                                                                                                                                                                                    this.checkingBar = checkingBar2;
                                                                                                                                                                                    this.segmentView = segmentView2;
                                                                                                                                                                                    this.signalIcon = infoIconObj;
                                                                                                                                                                                    this.actionLayout = pingFrame;
                                                                                                                                                                                    this.timeLeftText = timeLeftTextObj;
                                                                                                                                                                                    this.viewModelHelper = new StatusCardController(bindings);
                                                                                                                                                                                    this.titleText = selectedDns;
                                                                                                                                                                                    this.subtitleText = selectedDns2;
                                                                                                                                                                                    this.statusText = selectedDns3;
                                                                                                                                                                                    // One listener tagged 5 serves nine views:
                                                                                                                                                                                    // dnsLayout, subtitle, serverLayout, shieldIcon,
                                                                                                                                                                                    // connectIcon, the three DNS texts and actionLayout.
                                                                                                                                                                                    ControlPanelClickListener clickListener = new ControlPanelClickListener(5, this, subtitle);
                                                                                                                                                                                    dnsLayout.setOnClickListener(clickListener);
                                                                                                                                                                                    subtitle.setOnClickListener(clickListener);
                                                                                                                                                                                    this.serverLayout.setOnClickListener(clickListener);
                                                                                                                                                                                    this.shieldIcon.setOnClickListener(clickListener);
                                                                                                                                                                                    this.connectIcon.setOnClickListener(clickListener);
                                                                                                                                                                                    this.titleText.setOnClickListener(clickListener);
                                                                                                                                                                                    this.subtitleText.setOnClickListener(clickListener);
                                                                                                                                                                                    this.statusText.setOnClickListener(clickListener);
                                                                                                                                                                                    this.actionLayout.setOnClickListener(clickListener);
                                                                                                                                                                                    // The grid adapter receives the list currently held
                                                                                                                                                                                    // in serverList together with the activity.
                                                                                                                                                                                    this.serverGrid.setAdapter(new AdapterBase(this.serverList, this.mainActivity));
                                                                                                                                                                                    this.serverList = this.settings.getSelectedApps();
                                                                                                                                                                                    // Grid item clicks go to an UpdateResultListener
                                                                                                                                                                                    // bound to this fragment, the same class that
                                                                                                                                                                                    // receives updateLauncher results.
                                                                                                                                                                                    this.serverGrid.setOnClickItemListener(new UpdateResultListener(this));
                                                                                                                                                                                    // A default server is written only for users who are
                                                                                                                                                                                    // subscribed or have unlocked at least one reward,
                                                                                                                                                                                    // and only when no server is stored yet, so an
                                                                                                                                                                                    // existing choice is never overwritten.
                                                                                                                                                                                    if (this.settings.isSubscribed() || !this.settings.getUnlockedRewards().isEmpty()) {
                                                                                                                                                                                        if (!this.settings.prefs.contains("selectedDNSServer")) {
                                                                                                                                                                                            // The index comes from netOptimizerServerPosition,
                                                                                                                                                                                            // defaulting to 0. With nothing stored, the first
                                                                                                                                                                                            // loaded server is taken; with 2 stored, the third.
                                                                                                                                                                                            // The stored index must be within the loaded list
                                                                                                                                                                                            // for get to succeed.
                                                                                                                                                                                            Server defaultServer = (Server) Server.loadServers(this.mainActivity).get(this.settings.prefs.getInt("netOptimizerServerPosition", 0));
                                                                                                                                                                                            GameModeSettings settings = this.settings;
                                                                                                                                                                                            // The server is stored as a Gson JSON string under
                                                                                                                                                                                            // selectedDNSServer; apply writes it asynchronously.
                                                                                                                                                                                            String json = new com.google.gson.Gson().toJson(defaultServer);
                                                                                                                                                                                            settings.editor.putString("selectedDNSServer", json).apply();
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                    // If TaggedHolder reports the optimizer as running,
                                                                                                                                                                                    // the same state 6 is reported that onResume uses
                                                                                                                                                                                    // for a running DNS service.
                                                                                                                                                                                    if (TaggedHolder.isRunning(this.mainActivity)) {
                                                                                                                                                                                        this.stopHandler.onStateChanged(6);
                                                                                                                                                                                    }
                                                                                                                                                                                    // Any exception from the update check is swallowed
                                                                                                                                                                                    // so that it cannot stop the view from being
                                                                                                                                                                                    // returned; viewsBound is then left false, and the
                                                                                                                                                                                    // check is retried on the next view creation.
                                                                                                                                                                                    try {
                                                                                                                                                                                        if (!this.viewsBound) {
                                                                                                                                                                                            initAppUpdate();
                                                                                                                                                                                            this.viewsBound = true;
                                                                                                                                                                                        }
                                                                                                                                                                                    } catch (Exception e) {
                                                                                                                                                                                    }
                                                                                                                                                                                    // Every required view was found and all fields are
                                                                                                                                                                                    // set; the scroll view becomes the fragment's view.
                                                                                                                                                                                    return scroll;
                                                                                                                                                                                }
                                                                                                                                                                                id = 2131362662;
                                                                                                                                                                                break bind;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    statusChildId = 2131362510;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // Reached when any child of the status card is
                                                                                    // missing; the name is looked up through that card's
                                                                                    // resources using statusChildId, for example
                                                                                    // 2131362030 if the first child checked is absent.
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(layoutContainer.getResources().getResourceName(statusChildId)));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when one of the root-level views between
                                                                // the description card and the status card is
                                                                // missing; id still holds that view's id for the
                                                                // final throw.
                                                                break bind;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a child of the description card is
                                                // missing; descChildId names the first one that was
                                                // not found.
                                                throw new NullPointerException("Missing required view with ID: ".concat(descCard.getResources().getResourceName(descChildId)));
                                            }
                                            break bind;
                                        }
                                    }
                                }
                                // Reached when one of the DNS card's three text children is
                                // missing; dnsChildId names the first one that was not found.
                                throw new NullPointerException("Missing required view with ID: ".concat(dnsContainer.getResources().getResourceName(dnsChildId)));
                            }
                        }
                    }
                }
            }
        }

        // Common exit for every root-level miss; id holds the last root-level id that was checked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Unregisters the receiver that onStart registered. Any exception is ignored, including the
     * IllegalArgumentException that Android throws when the receiver is not registered.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            this.mainActivity.unregisterReceiver(this.statusReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Relies on overlayContainer from onCreateView, so it assumes the view was created
     * successfully.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // The overlay button appears when OverlayService is enabled as an accessibility service or
        // its running flag is set; its button click goes to a ClickDispatcher tagged 16.
        if (AccessibilityChecker.isServiceEnabled(this.mainActivity, OverlayService.class) || OverlayService.running) {
            View overlayButton = this.getLayoutInflater().inflate(2131558574, null);
            ((MaterialButton) overlayButton.findViewById(2131362941)).setOnClickListener(new ClickDispatcher(this, 16));
            // Clearing the container first keeps exactly one overlay button, however many times
            // the fragment resumes.
            this.overlayContainer.removeAllViews();
            this.overlayContainer.addView(overlayButton);
        }

        // Uses the same check as for the overlay, but for DNSService: if it is enabled or flagged
        // as running, state 6 is reported.
        if (AccessibilityChecker.isServiceEnabled(this.mainActivity, DNSService.class) || DNSService.running) {
            this.stopHandler.onStateChanged(6);
        }

        // Each resume then starts a new RecorderTask over the current serverList, with its results
        // going to an UpdateResultListener bound to this fragment.
        this.settings.isSubscribed();
        (new RecorderTask(this, new UpdateResultListener(this))).start(this.serverList);
    }

    /**
     * Runs on every start, registering statusReceiver for the control-panel dismissal,
     * net-optimizer dismissal and three connection-status actions through DialogHelper on
     * mainActivity.
     */
    @Override
    public final void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("dismiss_control_panel");
        filter.addAction("actionNetOptimizerStatusConnection");
        filter.addAction("actionNetOptimizerStatusConnectionInfo");
        filter.addAction("actionNetOptimizerStatusConnectionTimeLeft");
        filter.addAction("dismiss_net_optimizer");
        DialogHelper.registerReceiver(this.mainActivity, this.statusReceiver, filter);
    }
}
