package com.google.android.material.textfield;

import android.view.View;

import app.ui.netoptimizer2.SegmentCircleView;
import z.fragment.game_recorder.activity.ScreenshotViewActivity;
import z.service.screencast.ScreencastService;

/**
 * App code under a library package name: a posted task whose kind picks the job. 10 takes the
 * screencast snapshot, 16 is the file observer's "file created" notice, 21 ends the net optimizer
 * ring's blink, 28 hides the screenshot viewer's bars.
 */
public final class h implements Runnable {
    public final Object target;
    public final int kind;

    public h(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                ((ScreencastService) target).takeSnapshot();
                break;
            case 21:
                // The red blink stops after its three cycles.
                ((SegmentCircleView) target).clearAnimation();
                break;
            case 28: {
                ScreenshotViewActivity activity = (ScreenshotViewActivity) target;
                activity.toolbar.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.GONE);
                activity.hideSystemBars(activity.root);
                break;
            }
            default:
                // Kind 16: the observer has already logged the new file; the recording keeps
                // going, so nothing else is done here.
                break;
        }
    }
}
