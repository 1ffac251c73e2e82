/*
 * Runs one small task, picked by an integer action code, against a target object and one argument,
 * so that a single Runnable type can be posted to a Handler for many purposes. Action 18 runs a
 * blocking ping loop: it resolves the host, pings repeatedly, sleeps between pings, and posts each
 * PingResult to the main looper through an EventRunnable. When the loop ends it posts a new
 * ActionRunnable with code 19, which hands the summed PingStats to the same PingCallback. The
 * other codes forward a font, start an Intent, show a bitmap or toast, report progress, or set
 * screen brightness. Codes with no case do nothing.
 */
package app.media;

import app.ui.IntentLaunchCallbacks;
import ads.InterstitialManager;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import app.billing.BillingUiCallbacks;
import app.capture.ImageAvailableHandler;
import app.capture.ScreenCaptureOverlay;

import app.events.ProgressEvent;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import holders.AnimationHolder;
import icmp.PingUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import mediaevents.EventRunnable;
import options.PingOptions;
import app.overlay3.OverlayPanel;
import app.ping.PingCallback;
import app.ping.PingErrorRunnable;
import app.ping.PingResult;
import app.ping.Pinger;
import app.crosshair.SliderListener;
import appbar.ToolbarBinding;
import validation.AsyncValidator;

import z.activity.MainActivity;
import z.service.netoptimizer.ping.PingStats;

/** Runs one of several small tasks, chosen by {@code action}, on a target with one argument. */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run. Any code without a case, such as 0 or 1, makes run return without
     * touching target or argument.
     */
    public final int action;
    /**
     * Cast to a different type in each branch, so the action, target and argument must match. For
     * example, action 18 needs a Pinger here, and a mismatch fails with ClassCastException when
     * run executes.
     */
    public final Object target;
    /**
     * Its type also depends on action: a Typeface for 2, an Intent for 11, a Bitmap for 14, an
     * Image for 15, an Integer for 16, a String for 17, a PingCallback for 18 and PingStats for
     * 19.
     */
    public final Object argument;

    public ActionRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 2:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            // Starts the Intent from MainActivity. If an ad manager exists, its callbacks get the
            // activity and intent before anything else, so they are in place if showAd runs.
            case 11:
                MainActivity mainActivity = (MainActivity) this.target;
                InterstitialManager interstitialManager = mainActivity.adLoader;
                Intent intent = (Intent) this.argument;
                if (interstitialManager != null) {
                    interstitialManager.callbacks = new IntentLaunchCallbacks(mainActivity, intent);
                    // The interstitial is shown only for users who are not ad-free. Ad-free users
                    // get the activity started at once, with no ad.
                    if (!mainActivity.prefs.isAdFree()) {
                        interstitialManager.showAd();
                    } else {
                        mainActivity.startActivity(intent);
                    }
                } else {
                    // With no ad manager, the toolbar hook, if present, runs just before the
                    // launch.
                    ToolbarBinding toolbarBinding = mainActivity.toolbarHelper;
                    if (toolbarBinding != null) {
                        toolbarBinding.onBeforeLaunch();
                    }
                    mainActivity.startActivity(intent);
                }
                return;
            case 14:
                ScreenCaptureOverlay screenCaptureOverlay = (ScreenCaptureOverlay) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                screenCaptureOverlay.previewView.setImageBitmap(bitmap);
                return;
            case 15:
                Image image = (Image) this.argument;
                ImageAvailableHandler imageAvailableHandler = (ImageAvailableHandler) this.target;
                // The finally block closes the Image even when processImage throws. This releases
                // the image so the reader it came from can deliver more.
                try {
                    ScreenCaptureOverlay.processImage(imageAvailableHandler.owner, image);
                    return;
                } finally {
                    image.close();
                }
            case 16:
                AsyncValidator asyncValidator = (AsyncValidator) this.target;
                Integer num = (Integer) this.argument;
                asyncValidator.onProgress(num);
                return;
            case 17:
                // The 0 is Toast.LENGTH_SHORT. The message is shown over the billing callbacks'
                // activity.
                Toast.makeText(((BillingUiCallbacks) this.target).activity, (String) this.argument, 0).show();
                return;
            case 18:
                PingCallback pingCallback = (PingCallback) this.argument;
                Pinger pinger = (Pinger) this.target;
                try {
                    // The host is resolved only while no address is cached. A later run on the
                    // same Pinger reuses the stored address and skips the lookup.
                    if (pinger.address == null && pinger.host != null) {
                        pinger.address = InetAddress.getByName(pinger.host);
                    }
                } catch (UnknownHostException unknownHostException) {
                    // A failed lookup is reported on the main looper, and no ping or stats follow.
                    new Handler(Looper.getMainLooper()).post(new PingErrorRunnable(pingCallback, unknownHostException));
                    return;
                }
                if (pinger.address == null) {
                    // Reached when there is neither an address nor a host to resolve it from, so
                    // there is nothing to ping.
                    new Handler(Looper.getMainLooper()).post(new PingErrorRunnable(pingCallback));
                    return;
                }
                // Clears any cancel left over from an earlier run, so that it does not stop this
                // loop after the first ping.
                pinger.cancelled = false;
                int remaining = pinger.pingCount;
                float totalTime = 0.0f;
                // -1 marks that no reply has been timed yet. If every ping fails, min and max
                // reach PingStats as -1. For replies of 12.5 ms and 8.0 ms, min becomes 8.0, max
                // 12.5 and total 20.5.
                float maxTime = -1.0f;
                long lostCount = 0;
                float minTime = -1.0f;
                long sentCount = 0;
                // A ping count of zero keeps pinging until cancelled.
                while (remaining > 0 || pinger.pingCount == 0) {
                    InetAddress inetAddress = pinger.address;
                    PingOptions pingOptions = pinger.options;
                    PingResult pingResult;
                    try {
                        pingResult = PingUtils.ping(inetAddress, pingOptions);
                    } catch (InterruptedException interrupted) {
                        // An interrupted ping becomes a failed result with error "Interrupted", so
                        // it counts as lost and the loop carries on.
                        pingResult = new PingResult(inetAddress);
                        pingResult.reachable = false;
                        pingResult.error = "Interrupted";
                    } catch (Exception pingFailure) {
                        // Falls back to InetAddress.isReachable when the ping fails.
                        pingResult = new PingResult(inetAddress);
                        if (inetAddress == null) {
                            pingResult.reachable = false;
                        } else {
                            try {
                                long nanoTime = System.nanoTime();
                                // Asks for a reply with a TTL of 128 and a 1000 ms timeout. The
                                // null interface lets the system choose one.
                                boolean isReachable = inetAddress.isReachable(null, 128, 1000);
                                // Converts nanoseconds to milliseconds. For example, 2,500,000 ns
                                // becomes 2.5 ms.
                                pingResult.timeTaken = (System.nanoTime() - nanoTime) / 1000000.0f;
                                pingResult.reachable = isReachable;
                                if (!isReachable) {
                                    pingResult.error = "Timed Out";
                                }
                            } catch (IOException ioException) {
                                pingResult.reachable = false;
                                pingResult.error = "IOException: " + ioException.getMessage();
                            }
                        }
                    }
                    // Every result is posted to the main looper before the next ping, so the
                    // callback sees them in order and before the final stats.
                    new Handler(Looper.getMainLooper()).post(new EventRunnable(2, pingCallback, pingResult));
                    sentCount++;
                    // Loss is counted by a non-null error, not by the reachable flag. Only replies
                    // without an error add to the total, min and max.
                    if (pingResult.error != null) {
                        lostCount++;
                    } else {
                        float timeTaken = pingResult.timeTaken;
                        totalTime += timeTaken;
                        if (maxTime == -1.0f || timeTaken > maxTime) {
                            maxTime = timeTaken;
                        }
                        if (minTime == -1.0f || timeTaken < minTime) {
                            minTime = timeTaken;
                        }
                    }
                    remaining--;
                    // Cancel is checked after the current result has been counted and posted, so
                    // the last ping is still part of the stats. A cancel set during the sleep
                    // takes effect after one more ping.
                    if (pinger.cancelled) {
                        break;
                    }
                    try {
                        // The delay also runs after the final counted ping, before the loop test
                        // ends the loop.
                        Thread.sleep(pinger.delayMillis);
                    } catch (InterruptedException sleepInterrupted) {
                        // An interrupted sleep is only printed. The loop continues and does not
                        // treat it as a cancel.
                        sleepInterrupted.printStackTrace();
                    }
                }
                PingStats pingStats = new PingStats(pinger.address, sentCount, lostCount, totalTime, minTime, maxTime);
                // Posts the stats as action 19, so onResult runs on the main looper.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(19, pingCallback, pingStats));
                return;
            case 19:
                ((PingCallback) this.target).onResult((PingStats) this.argument);
                return;
            case 22:
                // The slider's owner must be an OverlayPanel. Without its resolver holder, nothing
                // is written.
                AnimationHolder resolverHolder = ((OverlayPanel) ((SliderListener) this.target).owner).resolverHolder;
                if (resolverHolder != null) {
                    // Maps the slider percentage onto the 0..255 brightness range.
                    int brightness = (int) ((((ProgressEvent) this.argument).value / 100.0f) * 255.0f);
                    // For example, a value of 50 gives 0.5 × 255 = 127.5, truncated to 127. A
                    // value of 120 gives 306, which fails this test and is dropped.
                    if (brightness >= 0 && brightness <= 255) {
                        Settings.System.putInt((ContentResolver) resolverHolder.resolver, "screen_brightness", brightness);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
