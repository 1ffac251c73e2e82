package com.android.billingclient.api;

import android.util.Log;

/**
 * Stand-in for the store library's shrunk logger used by the copied Play Core listener registry
 * (ActionReceiver kind 14): a(format, args) writes one formatted debug line.
 */
public final class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
