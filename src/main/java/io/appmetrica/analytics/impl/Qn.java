package io.appmetrica.analytics.impl;

import app.files.RecursiveFileObserver;

/**
 * App code under a library package name: a task posted to the main thread. Kind 2 hands a file
 * that the recording folder's observer saw closed (value) to the observer's listener.
 */
public final class Qn implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public Qn(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.kind == 2) {
            ((RecursiveFileObserver) this.target).callback.onFileClosed((String) this.value);
        }
    }
}
