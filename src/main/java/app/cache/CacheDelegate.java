package app.cache;

import app.panel.AdCallbackTask;
import app.panel.TaggedHolder;

import media.EventDispatcher;

import source.BaseMediaSource;
import source.PageItem;

import content.ContentInfoBuilderApi31;

import session.SessionEvent;

import jobs.ChildHandle;
import jobs.HandleFactory;
import jobs.ParentJob;

import compat.ContentCommitter;

import callbacks.Delegate;

import label.CrashController;
import app.label.ScreenCapture;
import label.StreamUtils;
import label.TaskAwaiter;
import label.UncaughtEventTask;

import divider.DividerOrientation;
import divider.DividerStyle;

import expressions.ExpressionResolver;

import widgets.MediaPeriod;

import settings.SettingsProvider;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.e0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import collection.HashedMap;
import collection.SimpleHashedMap;

import app.GameModeSettings;
import z.service.OverlayService;

import transportimpl.TransportSourceImpl;

import app.overlay3.OverlayPanel;
import app.overlay3.PanelDragListener;
import app.overlay3.PanelTouchListener;
import app.overlay4.OverlayStatus;
import app.ads.BrightnessHolder;
import app.ui.overlay.TouchLockGestureListener;
import brightness.BrightnessObserver;
import app.ui.binding.IconRowBinding;
import app.ui.binding.SingleViewRowBinding;
import holders.AnimationHolder;
import audio.AudioHolder;
import app.overlay.OverlayLayoutParams;
import viewutil.ViewLookup;
import work.WorkManagerLock;
import billing.BillingBinding;
import audio.AudioController;
import scoped.CachedSource;
import scoped.Source;
import accessibility.NodeInfo;
import accessibility.NodeProviderBridge;
import menu.ChoiceMenuBinding;
import tags.DataTag;
import crypto.DecoderConfig;
import drm.SessionError;
import playback.PlaybackConstants;
import pager.PageView;
import time.ClockSource;
import single.ResultObserver;
import disposable.CancelHandle;
import installer.InstallCallback;
import supply.ValueSupplier;
import typing.TypeHolder;
import deferred.LazyValue;
import transport.EventPriority;
import transport.PayloadFormat;
import transport.QueuedEvent;
import transport.TransportSource;
import callbacks.IgnoreResult;
import worker.BackgroundWorker;

/**
 * Each method casts the single delegate field to the type it needs. A delegate of another type
 * fails with ClassCastException only when that method runs.
 */
public class CacheDelegate implements InstallCallback, BaseMediaSource, HandleFactory, e0_2, ResultObserver, ValueSupplier, TypeHolder {

    /**
     * Set by the constructors. Its runtime type decides which methods can be called.
     */
    public Object delegate;

    public CacheDelegate() {}

    public CacheDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Every source shares one lock and is wrapped by CachedSource.of. Each later source receives
     * the earlier ones it depends on, so the construction order matters.
     */
    public CacheDelegate(Delegate delegate) {
        WorkManagerLock lock = new WorkManagerLock(delegate, 17);
        Source controllerSource = CachedSource.of(new AudioController(lock));
        Source captureSource = CachedSource.of(new ScreenCapture(26, lock, controllerSource));
        Source contentInfoSource = CachedSource.of(new ContentInfoBuilderApi31(lock, 15));
        Source billingSource = CachedSource.of(new BillingBinding(captureSource, 1, contentInfoSource, lock));

        this.delegate = CachedSource.of(new TaggedHolder(billingSource, 18));
    }

    /**
     * An argument of 9 gives the HashedMap delegate that getOrCreateViewId needs. Any other value
     * gives a NodeProviderBridge backed by this instance.
     */
    public CacheDelegate(int i) {
        switch (i) {
            case 9:
                this.delegate = new HashedMap();
                break;
            default:
                this.delegate = new NodeProviderBridge(this);
                break;
        }
    }

    /**
     * The second argument is ignored.
     */
    public CacheDelegate(Object delegate, Object obj) {
        this.delegate = delegate;
    }

    /**
     * Without a config, a fixed colour and horizontal orientation apply. Otherwise both values are
     * evaluated through the resolver on every call.
     */
    public static void applyDividerStyle(MediaPeriod dividerView, DividerStyle dividerConfig, ExpressionResolver resolver) {
        if (dividerConfig == null) {
            dividerView.setDividerColor(335544320);
            dividerView.setHorizontal(true);
            return;
        }

        dividerView.setDividerColor(((Number) dividerConfig.color.evaluate(resolver)).intValue());
        dividerView.setHorizontal(((DividerOrientation) dividerConfig.orientation.evaluate(resolver)) == DividerOrientation.HORIZONTAL);
    }

    /**
     * Builds "lottie_cache_" + sanitized key + optional ".temp" + extension. Example: key
     * "a/b.json", JSON, temp gives "lottie_cache_abjson.temp.json".
     */
    public static String buildCacheFileName(String cacheKey, FileExtension extension, boolean isTemp) {
        String ext = extension.extension;
        if (isTemp) ext = ".temp".concat(ext);

        // Removes every non-word character, so keys such as "a-b" and "ab" map to the same file
        // name.
        String fileName = cacheKey.replaceAll("\\W+", "");
        // The key part and the extension together stay within 242 characters.
        int maxFileName = 242;
        // Example: with ".temp.json" (10 characters), the key part may hold 232 characters before
        // it is shortened. The 13-character prefix added later is outside this limit.
        int maxFileNameWithUUIDSuffix = maxFileName - ext.length();

        if (fileName.length() > maxFileNameWithUUIDSuffix) {
            // Overlong keys are replaced by their MD5 hex digest, or cut if MD5 is unavailable.
            try {
                MessageDigest mDigest = MessageDigest.getInstance("MD5");
                // Uses the platform default charset. The 16-byte digest becomes a 32-character hex
                // name, well under the limit.
                byte[] result = mDigest.digest(fileName.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : result) {
                    sb.append(String.format("%02x", b));
                }
                fileName = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Keeps only the leading characters that fit, so long keys sharing that prefix
                // share a file.
                fileName = fileName.substring(0, maxFileNameWithUUIDSuffix);
            }
        }
        fileName = "lottie_cache_" + fileName;
        fileName += ext;
        return fileName;
    }

    /**
     * Streams the input into a temp-named file in the cache directory and replaces any existing
     * file of that name. This method closes both streams, even when copying throws.
     */
    public File writeCacheFile(String cacheKey, InputStream input, FileExtension fileExtension) throws IOException {
        String extension = buildCacheFileName(cacheKey, fileExtension, true);
        File file = new File(getCacheDirectory(), extension);

        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                // Copies in 1 KB chunks until read signals end of stream with -1.
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return file;
    }

    public void acquire(EventDispatcher mediaSource) {

    }

    @Override
    public void onInstallResult(int resultCode, Serializable extra) {
        String code = "";
        switch (resultCode) {
            case 1:
                code = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                code = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                code = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                code = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                code = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                code = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                code = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                code = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                code = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                code = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only these error codes log at error level, and for them extra must be a Throwable, or
        // the cast throws.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", code, (Throwable) extra);
        } else {
            Log.d("ProfileInstaller", code);
        }
        ((ProfileInstallReceiver) delegate).setResultCode(resultCode);
    }

    @Override
    public void onTabUnselected(PageItem timeline) {
    }

    @Override
    public void onSubscribe(CancelHandle handle) {
        ((ResultObserver) delegate).onSubscribe(handle);
    }

    @Override
    public Type getType() {
        return (Type) delegate;
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object get() {
        return delegate;
    }

    @Override
    public void onTabSelected(PageItem timeline) {
        // The item's position selects the page. The delegate must be a PageView.
        int interval = timeline.position;
        ((PageView) delegate).setCurrentItem(interval);
    }

    public DecoderConfig getRuntimeInfo() {
        return null;
    }

    public SessionError getConfig() {
        return (SessionError) delegate;
    }

    @Override
    public Object createHandle(ParentJob scope) {
        ChildHandle listener = new ChildHandle(scope);
        scope.attachHandler(new AudioController(listener));
        return listener;
    }

    public void release(EventDispatcher mediaSource) {

    }

    public boolean isEnabledFor(String s) {
        return false;
    }

    public boolean onExtraCommand(int command, int extras, Bundle resultReceiver) {
        return false;
    }

    public int getPriority() {
        return 1;
    }

    @Override
    public void onError(Throwable e) {
        ((ResultObserver) delegate).onError(e);
    }

    @Override
    public void onSuccess(Object o) {
        Date trueTime;
        try {
            long[] time = (long[]) o;
            trueTime = ClockSource.now();
        } catch (Throwable e) {
            com.android.billingclient.api.p_2.X(e);
            onError(e);
            return;
        }

        ((ResultObserver) delegate).onSuccess(trueTime);
    }

    public UUID getSessionId() {
        return PlaybackConstants.DEFAULT_UUID;
    }

    /**
     * Keeps "lottie_network_cache" under the app cache directory as a directory. A plain file with
     * that name is deleted before the directory is created.
     */
    public File getCacheDirectory() {
        BrightnessHolder fileCache = ((BrightnessHolder) delegate);
        fileCache.getClass();
        File cacheDirectory = new File(((Context) fileCache.context).getCacheDir(), "lottie_network_cache");
        if (cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    public NodeInfo getSlot(int i) {
        return null;
    }

    public NodeInfo getSpareSlot(int i) {
        return null;
    }

    /**
     * Returns one stable generated view ID per string, and null maps to View.NO_ID. The first call
     * for a string stores a new ID in the HashedMap delegate, and later calls reuse it.
     */
    public int getOrCreateViewId(String str) {
        if (str == null) {
            return View.NO_ID;
        }

        SimpleHashedMap dynamicIds = (HashedMap) delegate;
        Object id = dynamicIds.getOrDefault(str, null);

        if (id == null) {
            WeakHashMap viewRegistry = ContentCommitter.weakViews;
            id = View.generateViewId();
            dynamicIds.put(str, id);
        }
        return ((Number) id).intValue();
    }

    /**
     * Rebinds the view's current data tag to the given string through the AudioController
     * delegate.
     */
    public void storeDataTag(ChoiceMenuBinding viewBinding, String dataTag) {
        DataTag oldDataTag = viewBinding.view.getDataTag();
        AudioController entry = ((AudioController) delegate);
        entry.bindTag(oldDataTag, dataTag);
    }

    /**
     * The lazy delegate resolves the transport source on each call. Events go out as JSON with
     * default priority, and the scheduling outcome is ignored.
     */
    public void sendSessionEvent(SessionEvent sessionEventData) {
        TransportSource transport = (TransportSource) ((LazyValue) delegate).get();
        PayloadFormat format = new PayloadFormat("json");
        AdCallbackTask transform = new AdCallbackTask(this, 11);
        ((TransportSourceImpl) transport).getTransport("FIREBASE_APPQUALITY_SESSION", format, transform)
                .schedule(new QueuedEvent(sessionEventData, EventPriority.DEFAULT), new IgnoreResult());
    }

    /**
     * STARTED and SUCCESS both create and attach a panel only when none exists. SUCCESS then also
     * sets up its views and windows. FAILED destroys the overlay, and STOPPED clears the panel
     * field.
     */
    public void handleServiceState(OverlayStatus state) {
        if (state == OverlayStatus.STARTED) {
            if (((OverlayService) delegate).controller == null) {
                ((OverlayService) delegate).controller = new OverlayPanel((OverlayService) delegate);
                ((OverlayService) delegate).controller.attach((OverlayService) delegate);
            }
        } else if (state == OverlayStatus.SUCCESS) {
            if (((OverlayService) delegate).controller == null) {
                ((OverlayService) delegate).controller = new OverlayPanel((OverlayService) delegate);
                ((OverlayService) delegate).controller.attach((OverlayService) delegate);
            }
            OverlayPanel panel = ((OverlayService) delegate).controller;
            AnimationHolder resolverHolder = new AnimationHolder(0);
            resolverHolder.resolver = panel.appContext.getContentResolver();
            panel.resolverHolder = resolverHolder;
            TextView focusIndicator = panel.valueLabel;
            int drawableRes;
            boolean is64Bit = false;
            // Any supported ABI containing "64" selects the first drawable.
            for (String abi : Build.SUPPORTED_ABIS) {
                if (abi.contains("64")) {
                    is64Bit = true;
                    break;
                }
            }
            drawableRes = is64Bit ? 2131231269 : 2131231268;
            focusIndicator.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
            Handler handler = panel.mainHandler;
            // The close runnable runs 2.5 seconds later, and only when a main handler exists.
            if (handler != null) handler.postDelayed(panel.closeRunnable, 2500L);
            // Each button background reflects whether its flag is on.
            panel.rotationButton.setBackgroundResource(panel.rotationEnabled ? 2131230875 : 2131230876);
            panel.crosshairButton.setBackgroundResource(panel.crosshairEnabled ? 2131230875 : 2131230876);
            panel.screencastButton.setBackgroundResource(panel.noAlertsEnabled ? 2131230875 : 2131230876);
            panel.netButton.setBackgroundResource(panel.netEnabled ? 2131230875 : 2131230876);
            panel.soundButton.setBackgroundResource(panel.soundEnabled ? 2131230875 : 2131230876);
            panel.volumeButton.setBackgroundResource(panel.volumeEnabled ? 2131230875 : 2131230876);
            panel.overlayButton.setBackgroundResource(panel.netOptimizerActive ? 2131230875 : 2131230876);
            boolean shouldSeeLock;
            // The lock icon shows when either flag is set, and the force flag decides which image
            // appears. With neither flag set, the info layout is hidden instead.
            shouldSeeLock = panel.rotationLockMode || panel.rotationLockForce;
            if (shouldSeeLock) {
                panel.overlayButton.setImageResource(panel.rotationLockForce ? 2131231452 : 2131231451);
            } else {
                panel.infoLayout.setVisibility(View.GONE);
            }
            // Current screen brightness (0..255, 127 if unknown) as a percentage.
            int brightnessValue = 127;
            try {
                ContentResolver brightnessResolver = (ContentResolver) panel.resolverHolder.resolver;
                if (brightnessResolver != null) {
                    brightnessValue = Settings.System.getInt(brightnessResolver, "screen_brightness");
                }
            } catch (Settings.SettingNotFoundException ignored) {
            }
            // Integer division: the default 127 gives 49, and 255 gives 100.
            int brightness = brightnessValue * 100 / 255;
            // Brightness and volume controls stay live only while the app may write system
            // settings. Otherwise both seek bars are disabled and the icon is tinted.
            if (Settings.System.canWrite(panel.appContext)) {
                AnimationHolder holder = panel.resolverHolder;
                holder.listener = new BrightnessHolder(panel, 5);
                // Registered once per holder and including descendant URIs, so later SUCCESS
                // states reuse the same observer.
                if (holder.observer == null) {
                    Handler observerHandler = new Handler();
                    holder.observer = new BrightnessObserver(holder, observerHandler);
                    Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
                    ((ContentResolver) holder.resolver).registerContentObserver(brightnessUri, true,
                            (BrightnessObserver) holder.observer);
                }
                panel.brightnessSeekBar.setProgress(brightness);
                // Volume range and level are read only when the audio helper is first created.
                if (panel.flingHelper == null) {
                    AudioHolder audio = new AudioHolder(panel.appContext);
                    panel.flingHelper = audio;
                    int maxVolume = ((AudioManager) audio.audioManager).getStreamMaxVolume(audio.streamType);
                    int currentVolume = ((AudioManager) panel.flingHelper.audioManager)
                            .getStreamVolume(panel.flingHelper.streamType);
                    panel.opacitySeekBar.setMax(maxVolume);
                    panel.opacitySeekBar.setProgress(currentVolume);
                }
            } else {
                panel.brightnessSeekBar.setEnabled(false);
                panel.opacitySeekBar.setEnabled(false);
                panel.brightnessIcon.setColorFilter(panel.appContext.getColor(2131099860));
            }
            if (panel.settingsHelper.preferences.getBoolean("enablePanelScreenBrightnessAuto",
                    false)) {
                int brightnessMode = -1;
                try {
                    brightnessMode = Settings.System.getInt((ContentResolver) panel.resolverHolder.resolver,
                            "screen_brightness_mode");
                } catch (Settings.SettingNotFoundException ignored) {
                }
                // True for every mode except 1, including the -1 default when the setting is
                // missing.
                panel.autoBrightnessEnabled = brightnessMode != 1;
                panel.setAutoBrightness(panel.autoBrightnessEnabled);
            } else {
                panel.autoBrightnessButton.setColorFilter(panel.appContext.getColor(2131099860));
                panel.autoBrightnessButton.setEnabled(false);
            }
            if (!panel.settingsHelper.preferences.getBoolean("enablePanelScreenBrightnessLock", false)) {
                panel.autoBrightnessOffButton.setColorFilter(panel.appContext.getColor(2131099860));
                panel.autoBrightnessOffButton.setEnabled(false);
            }
            panel.panelContainer.setVisibility(View.GONE);
            panel.gestureDetector = new GestureDetector(panel.appContext,
                    new TouchLockGestureListener(panel, 2));
            panel.panelContainer.setOnTouchListener(new PanelTouchListener(panel, 0));
            // Windows are added only while the root frame is detached, so repeated SUCCESS states
            // do not add views twice.
            if (!panel.rootFrame.isAttachedToWindow()) {
                panel.windowManager = (WindowManager) panel.appContext.getSystemService(Context.WINDOW_SERVICE);
                panel.overlayWindowManager = (WindowManager) panel.appContext.getSystemService(Context.WINDOW_SERVICE);
                // Mode 1 uses the single-view handle, tinted with the stored colour or #93b5f9.
                // Other modes use the icon handle, whose icon view must exist.
                if (panel.panelMode == 1) {
                    SingleViewRowBinding binding = SingleViewRowBinding.bind(LayoutInflater.from(panel.appContext).inflate(2131558684, null, false));
                    panel.collapsedContainer = (ViewGroup) binding.getRoot();
                    panel.collapsedContainer.setOnTouchListener(new PanelTouchListener(panel, 1));
                    GameModeSettings config = panel.settingsHelper;
                    int base = Color.parseColor("#93b5f9");
                    int tint = config.preferences.getInt("panelHandleViewColor", base);
                    binding.contentView.setBackgroundColor(tint);
                } else {
                    View view = LayoutInflater.from(panel.appContext).inflate(2131558683, null, false);
                    LinearLayout layout = (LinearLayout) view;
                    ImageView icon = (ImageView) ViewLookup.findById(view, 2131362712);
                    if (icon == null) {
                        String message = "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(2131362712));
                        throw new NullPointerException(message);
                    }
                    IconRowBinding binding = new IconRowBinding(layout, icon);
                    panel.collapsedContainer = (ViewGroup) binding.getRoot();
                    panel.toggleIcon = binding.icon;
                    PanelDragListener dragLis = new PanelDragListener(panel);
                    panel.toggleIcon.setOnTouchListener(dragLis);
                }
                // -1 means unset. It is then seeded with the current configuration orientation,
                // which feeds the window parameters.
                if (panel.activePointerId == -1)
                    panel.activePointerId = panel.appContext.getResources().getConfiguration().orientation;
                int value = panel.getAdjustedValue(panel.activePointerId);
                // On BadTokenException, removal of the handle is tried. The handle is re-added
                // through the application context's window manager only when that removal throws.
                try {
                    panel.overlayWindowManager.addView(panel.collapsedContainer, OverlayLayoutParams.handleParams(value));
                } catch (WindowManager.BadTokenException e) {
                    try {
                        panel.overlayWindowManager.removeView(panel.collapsedContainer);
                    } catch (Exception removeError) {
                        panel.overlayWindowManager = (WindowManager) panel.appContext.getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        panel.overlayWindowManager.addView(panel.collapsedContainer, OverlayLayoutParams.handleParams(value));
                    }
                }
                try {
                    panel.layoutParams = OverlayLayoutParams.panelParams(value,
                            panel.isOverlapping(value));
                    panel.windowManager.addView(panel.rootFrame, panel.layoutParams);
                } catch (WindowManager.BadTokenException e) {
                    try {
                        panel.windowManager.removeView(panel.rootFrame);
                    } catch (Exception ignored) {
                    }
                    panel.windowManager = (WindowManager) panel.appContext.getApplicationContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                    panel.layoutParams = OverlayLayoutParams.defaultParams(panel.appContext);
                    panel.windowManager.addView(panel.rootFrame, panel.layoutParams);
                }
                // Posted only after both windows have been added.
                Choreographer.getInstance().postFrameCallback(panel.frameCallback);
            }
        } else if (state == OverlayStatus.FAILED) {
            ((OverlayService) delegate).destroyOverlay();
        } else if (state == OverlayStatus.STOPPED) {
            ((OverlayService) delegate).panel = null;
        }
    }

    /**
     * Holds the crash controller's monitor, so uncaught exceptions are handled one at a time.
     */
    public void handleUncaughtException(SettingsProvider worker, Thread thread, Throwable ex) {
        CrashController crash = ((CrashController) delegate);
        synchronized (crash) {
            String msg = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", msg, null);
            }

            long eventTime = System.currentTimeMillis();
            BackgroundWorker updateSettings = crash.common.worker;
            UncaughtEventTask event =
                    new UncaughtEventTask(crash, eventTime, ex, thread, worker);

            Task task;
            synchronized (updateSettings.lock) {
                // Appending under the worker's lock keeps the task chain ordered across threads.
                // The calling thread then blocks until this task finishes.
                task = updateSettings.tail = updateSettings.tail.continueWithTask(updateSettings.executor, new AdCallbackTask(event, 27));
            }

            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException ex1) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception ex1) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex1);
            }
        }
    }

    /**
     * Returns the JSON parsed from the File delegate. A missing file or a read or parse failure
     * gives null.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        JSONObject rc = null;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File settingsFile = (File) delegate;
            if (settingsFile.exists()) {
                fileInputStream = new FileInputStream(settingsFile);
                String string = StreamUtils.readFully(fileInputStream);
                rc = new JSONObject(string);
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including when the stream was never opened.
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return rc;
    }
}
