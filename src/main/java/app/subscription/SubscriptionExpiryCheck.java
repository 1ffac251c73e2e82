/*
 * Decides whether the saved subscription expiry has passed, using NTP time rather than the device
 * clock, and hands the answer to an ExpiryCallback. transform() configures and starts the NTP
 * client, then compares the two times. onResult() forwards an answer that is not null and only
 * logs a null one.
 */
package app.subscription;

import android.content.Context;

import app.cache.CacheDelegate;

import crash.CrashReporter;

import java.io.IOException;

import logging.Logger2;

import ntp.NtpClock;
import ntp.TrueTimeClient;

import rx.observer.CallbackObserver;

import storage.TimeCacheHolder;

import validation.AsyncValidator;

import app.GameModeSettings;

/**
 * Checks whether the stored subscription expiry time has passed,
 * comparing it with the time fetched from an NTP server.
 */
public final class SubscriptionExpiryCheck extends AsyncValidator<Void, Boolean> {

    public final Context context;

    public final GameModeSettings expiryStore;

    public final ExpiryCallback callback;

    public SubscriptionExpiryCheck(Context context,
                            ExpiryCallback callback) {
        this.context = context;
        this.callback = callback;
        expiryStore = GameModeSettings.getInstance();
    }

    @Override
    public Boolean transform(Void unused) {
        Boolean isExpired = null;
        try {
            TrueTimeClient client = TrueTimeClient.instance;
            // The host and defaults are applied only while the clock is uninitialized, so later
            // checks reuse the existing setup.
            if (!NtpClock.isInitialized()) {
                NtpClock.setNtpHost("1.us.pool.ntp.org");
                NtpClock.applyDefaults();
            }
            // Under the client's lock, NtpClock's cache is given a fresh delegate backed by the
            // named SharedPreferences file on every run.
            synchronized (client) {
                TimeCacheHolder cacheHolder = NtpClock.cache;
                CacheDelegate cacheDelegate = new CacheDelegate();
                cacheDelegate.preferences = context.getSharedPreferences(
                        "com.instacart.library.truetime.shared_preferences", 0);
                cacheHolder.delegate = cacheDelegate;
            }
            client.initialize().subscribe(new CallbackObserver());
        } catch (IOException exception) {
            CrashReporter.getInstance().report(exception);
            return isExpired;
        }

        // Checked again because the clock can still be uninitialized after initialize() is
        // subscribed; in that case the method returns null.
        if (NtpClock.isInitialized()) {
            // A missing key reads as 0, so any positive current time counts as expired. For
            // example, expiry 1000 with now 1500 gives true, and now 900 gives false.
            long expiryTimeMillis = expiryStore.preferences.getLong("expiryTimeMillis", 0L);

            long currentTimeMillis = NtpClock.now().getTime();
            Logger2.log("Current Time (Millis)", String.valueOf(currentTimeMillis));
            isExpired = currentTimeMillis > expiryTimeMillis;
        }

        return isExpired;
    }

    @Override
    public void onResult(Boolean isExpired) {
        if (isExpired != null) {
            callback.onExpiryResult(isExpired);
        } else {
            Logger2.log("SubscriptionExpiryCheck", "is null");
        }
    }

    @Override
    public void prepare() {}
}
