package app.media;

import app.ui.IntentLaunchCallbacks;
import ads.InterstitialManager;
import analytics.AnalyticsCollector;
import analytics.EventTime;

import android.app.job.JobParameters;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.media3.extractor.metadata.icy.IcyHeaders;

import app.billing.BillingUiCallbacks;
import app.capture.ImageAvailableHandler;
import app.capture.ScreenCaptureOverlay;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import common.VideoSize;
import components.LazySet;
import components.OptionalProvider;
import concurrent.CustomThreadFactory;
import concurrent.DelegatingScheduledFuture;
import controls.SliderChange;
import crashlytics.CrashHandler;
import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsCore;
import app.ui.listeners.DispatchingCallback;
import extractor.SeekMap;
import extractor.UnseekableSeekMap;
import fonts.FontCallback;
import futures.ResolvableFuture;
import glview.SurfaceTextureView;
import holders.ResolverHolder;
import icmp.PingUtils;
import inject.DeferredHandler;
import inject.Provider;

import io.appmetrica.analytics.impl.E0_2;
import io.appmetrica.analytics.impl.q0_2;
import io.appmetrica.analytics.impl.r4_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import mediaevents.EventRunnable;
import options.PingOptions;
import app.overlay3.OverlayPanel;
import pairs.PairConsumer;
import pairs.ValuePair;
import app.ping.PingCallback;
import app.ping.PingErrorRunnable;
import app.ping.PingResult;
import app.ping.Pinger;
import player.ComponentListener;
import player.DecoderCounters;
import player.PlayerImpl;
import player.VideoSizeChangedEvent;
import reports.SessionReportingCoordinator;
import resolver.FutureHolder;
import runtime.TransportContext;
import runtime.TransportRuntime;
import sending.ReportQueue;
import app.crosshair.SliderListener;
import appbar.ToolbarBinding;
import transport.Priority;
import transportdata.TransportInfo;
import util.Util;
import validation.AsyncValidator;
import video.VideoEventDispatcher;

import z.activity.MainActivity;
import z.service.netoptimizer.ping.PingStats;

/** Runs one of several small tasks, chosen by {@code action}, on a target with one argument. */
public final class ActionRunnable implements Runnable {
    /**
     * Chooses which case in run() handles target and argument; each case casts both to the types
     * it expects.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod) this.target;
                IcyHeaders icyHeaders = mediaPeriod.icyHeaders;
                SeekMap seekMap = (SeekMap) this.argument;
                // When ICY headers are present, an unseekable map is installed. The duration is
                // still read from the given map.
                mediaPeriod.seekMap = icyHeaders == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L);
                mediaPeriod.durationUs = seekMap.getDurationUs();
                // Live is set only when no length is known and the map reports that same constant
                // as its duration.
                mediaPeriod.isLive = !mediaPeriod.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L;
                mediaPeriod.dataType = mediaPeriod.isLive ? 7 : 1;
                // A period that is already prepared only notifies its listener. Otherwise this may
                // complete preparation.
                if (mediaPeriod.prepared) {
                    mediaPeriod.listener.onSourceInfoRefreshed(mediaPeriod.durationUs, seekMap.isSeekable(), mediaPeriod.isLive);
                    return;
                } else {
                    mediaPeriod.maybeFinishPrepare();
                    return;
                }
            case 1:
                ValuePair valuePair = (ValuePair) this.argument;
                ((PairConsumer) this.target).accept(valuePair.first, valuePair.second);
                return;
            case 2:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 3:
                int jobSchedulerState = JobInfoSchedulerService.b;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            case 4:
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) this.target;
                int sdkInt = Util.SDK_INT;
                PlayerImpl player = videoDispatcher.listener.player;
                VideoSize videoSize = (VideoSize) this.argument;
                player.videoSize = videoSize;
                player.listeners.sendEvent(25, new VideoSizeChangedEvent(videoSize));
                return;
            case 5:
                VideoEventDispatcher disabledDispatcher = (VideoEventDispatcher) this.target;
                DecoderCounters decoderCounters = (DecoderCounters) this.argument;
                // Taking the lock makes the latest counter values visible to this thread.
                synchronized (decoderCounters) {
                }
                ComponentListener componentListener = disabledDispatcher.listener;
                int sdkVersion = Util.SDK_INT;
                AnalyticsCollector analyticsCollector = componentListener.player.analyticsCollector;
                EventTime eventTime = analyticsCollector.generateEventTime(analyticsCollector.periodQueueTracker.playingMediaPeriod);
                analyticsCollector.sendEvent(eventTime, 1020, new DispatchingCallback(eventTime, decoderCounters, 4));
                return;
            case 6:
                SurfaceTextureView surfaceView = (SurfaceTextureView) this.target;
                SurfaceTexture oldSurfaceTexture = surfaceView.surfaceTexture;
                Surface oldSurface = surfaceView.surface;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                Surface surface = new Surface(surfaceTexture);
                surfaceView.surfaceTexture = surfaceTexture;
                surfaceView.surface = surface;
                // Every listener is switched to the new surface before the old texture and surface
                // are released.
                for (ComponentListener listener : (CopyOnWriteArrayList<ComponentListener>) surfaceView.listeners) {
                    listener.player.setVideoOutput(surface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 7:
                OptionalProvider optionalProvider = (OptionalProvider) this.target;
                Provider provider = (Provider) this.argument;
                // A second call to provide fails before any state changes.
                if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler deferredHandler;
                // The handler is swapped out and the delegate set under the lock, but handle runs
                // outside it.
                synchronized (optionalProvider) {
                    deferredHandler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                deferredHandler.handle(provider);
                return;
            case 8:
                LazySet lazySet = (LazySet) this.target;
                Provider setProvider = (Provider) this.argument;
                synchronized (lazySet) {
                    // Until the real set exists, providers are queued. After that, each value is
                    // fetched and added right away.
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(setProvider);
                        return;
                    }
                    lazySet.actualSet.add(setProvider.get());
                    return;
                }
            case 9:
                CustomThreadFactory threadFactory = (CustomThreadFactory) this.target;
                // The priority and policy apply to the calling thread before the wrapped task
                // runs.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 10:
                Callable callable = (Callable) this.target;
                ResolvableFuture future = (DelegatingScheduledFuture) ((FutureHolder) this.argument).future;
                try {
                    // The callable's result or exception always completes the future; nothing is
                    // thrown out of run.
                    future.set(callable.call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            case 11:
                MainActivity mainActivity = (MainActivity) this.target;
                InterstitialManager interstitialManager = mainActivity.adLoader;
                Intent intent = (Intent) this.argument;
                // Ads are shown only if the loader exists and the user is not ad-free. Otherwise
                // the intent starts directly.
                if (interstitialManager != null) {
                    interstitialManager.callbacks = new IntentLaunchCallbacks(mainActivity, intent);
                    if (!mainActivity.prefs.isAdFree()) {
                        interstitialManager.showAd();
                    } else {
                        mainActivity.startActivity(intent);
                    }
                } else {
                    ToolbarBinding toolbarBinding = mainActivity.toolbarHelper;
                    if (toolbarBinding != null) {
                        toolbarBinding.onBeforeLaunch();
                    }
                    mainActivity.startActivity(intent);
                }
                return;
            case 12:
                ((CrashlyticsController) this.target).setFlag((String) this.argument, Boolean.FALSE);
                return;
            case 13:
                CrashlyticsController controller = ((CrashlyticsCore) this.target).controller;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = controller.crashHandler;
                // Nothing is written while the crash handler is busy with an exception, or when no
                // session is open.
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    // Crash events use whole seconds; for example, 12345 ms becomes 12 s.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.getCurrentSessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    SessionReportingCoordinator coordinator = controller.sessionReportingCoordinator;
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }
                    coordinator.persistEvent((Exception) this.argument, thread, sessionId, "error", timestampSeconds, false);
                    return;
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
                try {
                    ScreenCaptureOverlay.processImage(imageAvailableHandler.owner, image);
                    return;
                } finally {
                    // The image is closed even when processing throws, so its buffer is returned.
                    image.close();
                }
            case 16:
                AsyncValidator asyncValidator = (AsyncValidator) this.target;
                Integer num = (Integer) this.argument;
                asyncValidator.onProgress(num);
                return;
            case 17:
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((BillingUiCallbacks) this.target).activity, (String) this.argument, 0).show();
                return;
            case 18:
                PingCallback pingCallback = (PingCallback) this.argument;
                Pinger pinger = (Pinger) this.target;
                try {
                    // The host is resolved only once; later runs reuse the cached address.
                    if (pinger.address == null && pinger.host != null) {
                        pinger.address = InetAddress.getByName(pinger.host);
                    }
                } catch (UnknownHostException unknownHostException) {
                    // Both failure callbacks go to the main looper, and in that case no stats are
                    // sent.
                    new Handler(Looper.getMainLooper()).post(new PingErrorRunnable(pingCallback, unknownHostException));
                    return;
                }
                if (pinger.address == null) {
                    new Handler(Looper.getMainLooper()).post(new PingErrorRunnable(pingCallback));
                    return;
                }
                // This loop blocks the calling thread, and each result is posted to the main
                // looper.
                pinger.cancelled = false;
                int remaining = pinger.pingCount;
                float totalTime = 0.0f;
                float maxTime = -1.0f;
                long lostCount = 0;
                // Min and max of -1 mean no successful reply yet. If every ping is lost, both stay
                // -1 and the total stays 0.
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
                                // The arguments are a TTL of 128 and a 1000 ms timeout.
                                boolean isReachable = inetAddress.isReachable(null, 128, 1000);
                                // Nanoseconds become milliseconds; for example, 2500000 ns becomes
                                // 2.5 ms.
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
                    new Handler(Looper.getMainLooper()).post(new EventRunnable(2, pingCallback, pingResult));
                    sentCount++;
                    // Any result with an error counts as lost, including a fallback timeout.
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
                    // Cancellation is checked after each result is posted, so at most one more
                    // ping runs after cancel.
                    if (pinger.cancelled) {
                        break;
                    }
                    try {
                        Thread.sleep(pinger.delayMillis);
                    } catch (InterruptedException sleepInterrupted) {
                        sleepInterrupted.printStackTrace();
                    }
                }
                PingStats pingStats = new PingStats(pinger.address, sentCount, lostCount, totalTime, minTime, maxTime);
                // Posted to the same main looper after every result, so the stats arrive last.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(19, pingCallback, pingStats));
                return;
            case 19:
                ((PingCallback) this.target).onResult((PingStats) this.argument);
                return;
            case 20:
                ReportQueue reportQueue = (ReportQueue) this.target;
                try {
                    TransportInfo transportInfo = reportQueue.transportInfo;
                    Priority priority = Priority.HIGHEST;
                    TransportContext transportContext = ((TransportContext) transportInfo.transportContext).withPriority(priority);
                    TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) this.argument).countDown();
                return;
            case 21:
                Runnable runnable = (Runnable) this.argument;
                androidx.appcompat.app.o_2 serialExecutor = (androidx.appcompat.app.o_2) this.target;
                try {
                    runnable.run();
                    return;
                } finally {
                    // a() runs even when the task throws.
                    serialExecutor.a();
                }
            case 22:
                ResolverHolder resolverHolder = ((OverlayPanel) ((SliderListener) this.target).owner).resolverHolder;
                if (resolverHolder != null) {
                    // Maps the slider percentage onto the 0..255 brightness range.
                    int brightness = (int) ((((SliderChange) this.argument).value / 100.0f) * 255.0f);
                    if (brightness >= 0 && brightness <= 255) {
                        Settings.System.putInt((ContentResolver) resolverHolder.value, "screen_brightness", brightness);
                        return;
                    }
                    return;
                }
                return;
            case 23:
                Object[] formatArgs = new Object[1];
                com.google.android.material.datepicker.h textWatcher = (com.google.android.material.datepicker.h) this.target;
                TextInputLayout textInputLayout = textWatcher.b;
                Context context = textInputLayout.getContext();
                String string = context.getString(2131952072);
                String formatLine = String.format(context.getString(2131952074), ((String) this.argument).replace(' ', '\u00a0'));
                String exampleTemplate = context.getString(2131952073);
                Date date = new Date(com.google.android.material.datepicker.G_2.f().getTimeInMillis());
                formatArgs[0] = textWatcher.d.format(date).replace(' ', '\u00a0');
                textInputLayout.setError(string + "\n" + formatLine + "\n" + String.format(exampleTemplate, formatArgs));
                textWatcher.a();
                return;
            case 24:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 25:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 26:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 27:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 28:
                E0_2.a((E0_2) this.target, (PluginErrorDetails) this.argument);
                return;
            default:
                ((q0_2) this.target).a((r4_2) this.argument);
                return;
        }
    }
}
