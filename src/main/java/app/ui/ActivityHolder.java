/*
 * A ViewFinder that keeps a fixed reference to the MainActivity it was built with.
 */
package app.ui;

import z.activity.MainActivity;

import views.ViewFinder;

public final class ActivityHolder extends ViewFinder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
