package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

import remoteconfig.ConfigValueReader;

/**
 * Stand-in for Firebase Remote Config (not served): defaults only. There is no server to fetch
 * from, so every fetch fails and the values keep their defaults.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final ConfigValueReader valueReader = new ConfigValueReader();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IOException("Remote Config has no server here"));
    }
}
