package app.panel;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import ads.RewardedAdHolder;
import app.rewards.RewardTask;
import app.storageoptions.FeatureDialog;
import z.activity.base.BaseActivity;
import z.activity.settings.AvoidUnexpectedStopActivity;
import z.activity.settings.ReportIssueActivity;
import z.activity.settings.TutorialActivity;
import z.ads.rewards.RewardActivity;
import z.ui.ExpandableLinearLayout;

/**
 * One callback object for many callers; kind selects what it does and how target is cast.
 * Kinds 0 (video panel), 9 (quality dialog), 13 (launch listener) and 15 (pager adapter) only
 * carry target for the code that reads it back; the storage dialog's callback (kind 0) stores the
 * picked storage. 17, 19, 20 and 21 are activity results, 22 the tutorial's
 * expandable section, 23 the rewarded-ad reward. 8 (a prewarmer's step run on its executor), 11
 * (the session-event encoder) and 27 (the crash worker's queued step) serve the library code
 * kept in DispatchTask and CacheDelegate.
 */
public final class AdCallbackTask implements ActivityResultCallback, OnUserEarnedRewardListener,
        ExpandableLinearLayout.OnExpandedListener, Runnable {
    public final Object target;
    public final int kind;

    public AdCallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 17:
                // A permission settings screen came back: the base activity checks its pending
                // request code again.
                ((BaseActivity) target).checkPermission(-1);
                break;
            case 19: {
                // Back from the battery optimisation screen: once the check no longer passes,
                // the action is shown as unavailable.
                AvoidUnexpectedStopActivity activity = (AvoidUnexpectedStopActivity) target;
                if (!com.google.android.play.core.appupdate.b_2.isBatteryOptimized(activity)) {
                    activity.showUnavailableState();
                }
                break;
            }
            case 20:
                // Back from the system settings: this screen closes so that its caller sees the
                // new state.
                ((Activity) target).finish();
                break;
            case 21: {
                // The picked image becomes the report's attachment, shown by name as in
                // onActivityResult.
                ReportIssueActivity activity = (ReportIssueActivity) target;
                Uri uri = (Uri) result;
                if (uri != null) {
                    activity.attachmentUri = uri;
                    String path = activity.resolveAttachment(uri).path;
                    activity.statusView.setText(activity.getString(2131951685) + path);
                    activity.statusView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A storage row was picked in the storage dialog: its type is stored under the key of the
     * dialog's mode (1 videos, else screenshots) as the name StorageLocations parses, the summaries
     * are refreshed and the dialog closes.
     */
    public final void onStorageSelected(int storageType) {
        FeatureDialog dialog = (FeatureDialog) target;
        String value = storageType == 2 ? "EXTERNAL" : "INTERNAL";
        String key = dialog.mode == 1 ? "screencastVideosStorage" : "screencastScreenshotStorage";
        dialog.settings.editor.putString(key, value).apply();
        if (dialog.callback != null) {
            dialog.callback.refreshSummaries();
        }
        dialog.dismiss();
    }

    @Override
    public final void run() {
        // Kind 8: the prewarmer's own step, run on the executor it was handed to.
        ((Runnable) target).run();
    }

    /**
     * Kind 11: encodes a session event as the JSON bytes of the transport's "json" payload.
     */
    public final byte[] apply(Object event) {
        return new Gson().toJson(event).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Kind 27: chained after the worker's previous task; runs the queued step and hands on the
     * task it returns.
     */
    public final Task then(Task previous) throws Exception {
        return (Task) ((Callable) target).call();
    }

    @Override
    public final void onExpanded(boolean expanded) {
        // Kind 22: the tutorial animation plays while its section is open.
        LottieAnimationView animation = ((TutorialActivity) target).animationView;
        if (animation != null) {
            if (expanded) {
                animation.playAnimation();
            } else {
                animation.pauseAnimation();
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 23: the user watched the rewarded ad to the end, so the screen unlocks its feature.
        RewardActivity activity = ((RewardedAdHolder) target).rewardActivity;
        if (activity != null) {
            activity.runOnUiThread(new RewardTask(activity, 0));
        }
    }
}
