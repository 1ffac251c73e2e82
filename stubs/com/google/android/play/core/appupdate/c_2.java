package com.google.android.play.core.appupdate;

import java.util.HashSet;
import java.util.Set;

import com.android.billingclient.api.a_2;

/**
 * Stand-in for Play Core's install listener registry (app-update, not on the build's class path)
 * whose broadcast receiver was copied into ActionReceiver (kind 14): a logger (a) and the
 * registered listeners (d).
 */
public final class c_2 {
    public final a_2 a = new a_2("AppUpdateListenerRegistry");
    public final Set d = new HashSet();
}
