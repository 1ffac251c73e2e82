/*
 * A Choreographer frame callback that does one of two jobs, chosen by mode. Mode 0 is a frame-rate
 * meter for an OverlayPanel: it counts frames and, about once a second, turns the count into
 * frames per second for the panel's hint label and for the meter overlay when that is showing,
 * then re-posts itself. Any other mode steps every spring animation held by the AnimationHandler
 * reached through the host's tagged holder. It retires the animations that have settled and posts
 * the handler's frame callback again while any remain.
 */
package app.overlay3;

import holders.AnimationHolder;

import physics.SpringState;

import app.overlay2.MeterOverlay;
import app.panel.TaggedHolder;

import spring.AnimationHandler;
import spring.AnimationItem;
import spring.SpringForce;

import android.os.SystemClock;
import android.view.Choreographer;
import android.widget.TextView;

import java.util.ArrayList;

public final class FrameMetricsCallback implements Choreographer.FrameCallback {

    /**
     * 0 selects the frame-rate meter on an OverlayPanel host, and every other value selects the
     * spring stepper on an AnimationHolder host. The casts in doFrame fail if the host does not
     * match.
     */
    public final int mode;
    public final Object host;

    public FrameMetricsCallback(Object obj, int mode) {
        this.mode = mode;
        this.host = obj;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        switch (this.mode) {
            case 0:
                OverlayPanel overlayPanel = (OverlayPanel) this.host;
                // lastShowTime serves as the count of frames in the current window and
                // lastHideTime as the window's start time. A lastHideTime of 0 means no window has
                // begun yet.
                overlayPanel.lastShowTime++;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (overlayPanel.lastHideTime == 0) {
                    overlayPanel.lastHideTime = elapsedRealtime;
                }
                long elapsed = elapsedRealtime - overlayPanel.lastHideTime;
                if (elapsed >= 1000) {
                    // Example: 58 frames over 1012 ms gives 58 / 1.012 ≈ 57.31, shown as "57.31"
                    // on the hint label and "57" on the meter overlay.
                    float fps = overlayPanel.lastShowTime / (elapsed / 1000.0f);
                    overlayPanel.hintLabel.setText(String.format("%.2f", Float.valueOf(fps)));

                    MeterOverlay meterOverlay = overlayPanel.overlayManager;
                    // The meter overlay is updated only when it exists, has a root view and
                    // reports isShowing.
                    if (meterOverlay != null && (meterOverlay.rootView != null ? meterOverlay.isShowing : false)) {
                        String fpsStr = String.format("%.0f", Float.valueOf(fps));
                        TextView textView = meterOverlay.fpsText;
                        if (textView != null) {
                            textView.setText(fpsStr);
                        }
                    }

                    // Resetting both fields starts a new window at this frame's time, so each
                    // reading covers only the frames since the previous reading.
                    overlayPanel.lastShowTime = 0L;
                    overlayPanel.lastHideTime = elapsedRealtime;
                }
                // A Choreographer callback fires once per post, so posting again from inside the
                // callback keeps the meter running on every frame.
                Choreographer.getInstance().postFrameCallback(this);
                return;
            default:
                TaggedHolder taggedHolder = (TaggedHolder) ((AnimationHolder) this.host).tagged;
                // These getClass() calls, here and below, only force a NullPointerException when
                // the reference is null.
                taggedHolder.getClass();
                // frameTime is the clock that every item advances against. now is read a moment
                // later and is only compared with delay deadlines.
                long frameTime = SystemClock.uptimeMillis();
                AnimationHandler animationHandler = (AnimationHandler) taggedHolder.target;
                animationHandler.getClass();
                long now = SystemClock.uptimeMillis();
                // animations.size() is re-read on each pass. Items retired on this handler are set
                // to null rather than removed, so index i keeps pointing at the next item.
                int i = 0;
                while (true) {
                    ArrayList animations = animationHandler.animations;
                    if (i < animations.size()) {
                        AnimationItem animationItem = (AnimationItem) animations.get(i);
                        if (animationItem != null) {
                            // callbacks maps an item to an uptime deadline, and an item whose
                            // deadline is at or after now is skipped this frame. Once the item is
                            // due, its entry is dropped so later frames step it directly.
                            Long delayUntil = (Long) animationHandler.callbacks.getOrDefault(animationItem, null);
                            boolean finished = true;
                            boolean due = delayUntil == null || delayUntil.longValue() < now;
                            if (due) {
                                if (delayUntil != null) {
                                    animationHandler.callbacks.remove(animationItem);
                                }
                                long lastFrameTime = animationItem.lastFrameTime;
                                // A zero lastFrameTime marks the item's first frame. The code
                                // records the time and re-applies the current value without
                                // advancing the spring, because there is no earlier frame to
                                // measure a delta from.
                                if (lastFrameTime == 0) {
                                    animationItem.lastFrameTime = frameTime;
                                    animationItem.setValue(animationItem.value);
                                } else {
                                    long deltaTime = frameTime - lastFrameTime;
                                    animationItem.lastFrameTime = frameTime;
                                    // needsStart makes the item jump straight to its target,
                                    // taking any pending target first, with zero velocity.
                                    // finished stays true, so the item is retired on this same
                                    // frame.
                                    if (animationItem.needsStart) {
                                        float pending = animationItem.pendingTarget;
                                        if (pending != Float.MAX_VALUE) {
                                            animationItem.spring.finalPosition = pending;
                                            animationItem.pendingTarget = Float.MAX_VALUE;
                                        }
                                        animationItem.value = (float) animationItem.spring.finalPosition;
                                        animationItem.velocity = 0.0f;
                                        animationItem.needsStart = false;
                                    } else {
                                        // A pending target that arrives mid-flight is blended in.
                                        // The spring runs half the delta toward the old final
                                        // position, then switches to the new one for the other
                                        // half. Example: a deltaTime of 33 gives a halfDelta of 16
                                        // for each step.
                                        if (animationItem.pendingTarget != Float.MAX_VALUE) {
                                            SpringForce springForce = animationItem.spring;
                                            double oldFinalPosition = springForce.finalPosition;
                                            double startValue = animationItem.value;
                                            float startVelocity = animationItem.velocity;
                                            long halfDelta = deltaTime / 2;
                                            SpringState halfState = springForce.advance(startValue, startVelocity, halfDelta);
                                            SpringForce springForce2 = animationItem.spring;
                                            springForce2.finalPosition = animationItem.pendingTarget;
                                            animationItem.pendingTarget = Float.MAX_VALUE;
                                            SpringState endState = springForce2.advance(halfState.position, halfState.velocity, halfDelta);
                                            animationItem.value = endState.position;
                                            animationItem.velocity = endState.velocity;
                                        } else {
                                            SpringState state = animationItem.spring.advance(animationItem.value, animationItem.velocity, deltaTime);
                                            animationItem.value = state.position;
                                            animationItem.velocity = state.velocity;
                                        }
                                        // Clamping to ±Float.MAX_VALUE pulls an infinite spring
                                        // result back into float range before the settle test.
                                        animationItem.value = Math.min(animationItem.value, Float.MAX_VALUE);
                                        animationItem.value = Math.max(animationItem.value, -3.4028235E38f);
                                        SpringForce springForce3 = animationItem.spring;
                                        float value = animationItem.value;
                                        float velocity = animationItem.velocity;
                                        springForce3.getClass();
                                        // The item settles only when both its speed and its
                                        // distance to the final position are below the spring's
                                        // thresholds. A NaN value or velocity fails both
                                        // comparisons and keeps the item running. On settling, the
                                        // item snaps exactly to the final position with zero
                                        // velocity.
                                        if (!(Math.abs(velocity) < springForce3.velocityThreshold) || !(Math.abs(value - ((float) springForce3.finalPosition)) < springForce3.positionThreshold)) {
                                            finished = false;
                                        } else {
                                            animationItem.value = (float) animationItem.spring.finalPosition;
                                            animationItem.velocity = 0.0f;
                                        }
                                    }
                                    animationItem.value = Math.min(animationItem.value, Float.MAX_VALUE);
                                    animationItem.value = Math.max(animationItem.value, -3.4028235E38f);
                                    animationItem.setValue(animationItem.value);
                                    if (finished) {
                                        animationItem.isRunning = false;
                                        // Retirement goes through the current thread's
                                        // AnimationHandler, which is created if the thread has
                                        // none. The item's callbacks entry is dropped and its list
                                        // slot is nulled, and needsCompaction is set so the nulls
                                        // are cleared later.
                                        ThreadLocal threadLocal = AnimationHandler.threadLocalHandler;
                                        if (threadLocal.get() == null) {
                                            threadLocal.set(new AnimationHandler());
                                        }
                                        AnimationHandler currentHandler = (AnimationHandler) threadLocal.get();
                                        currentHandler.callbacks.remove(animationItem);
                                        ArrayList handlerAnimations = currentHandler.animations;
                                        int position = handlerAnimations.indexOf(animationItem);
                                        if (position >= 0) {
                                            handlerAnimations.set(position, null);
                                            currentHandler.needsCompaction = true;
                                        }
                                        // Resetting lastFrameTime to 0 means a restart begins
                                        // again with the first-frame branch above.
                                        animationItem.lastFrameTime = 0L;
                                        animationItem.isActive = false;
                                        int i2 = 0;
                                        ArrayList endListeners = animationItem.endListeners;
                                        while (true) {
                                            if (i2 >= endListeners.size()) {
                                                break;
                                            }
                                            // Listeners are called in order with false as the
                                            // second argument, and null slots are skipped. The
                                            // backward pass below then removes the nulls without
                                            // shifting indices that are still to be visited.
                                            if (endListeners.get(i2) != null) {
                                                ((AnimationItem.EndListener) endListeners.get(i2)).onAnimationEnd(
                                                        animationItem, false, animationItem.value, animationItem.velocity);
                                            }
                                            i2++;
                                        }
                                        for (int size = endListeners.size() - 1; size >= 0; size--) {
                                            if (endListeners.get(size) == null) {
                                                endListeners.remove(size);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        i++;
                    } else {
                        // Compaction runs only after the whole list has been walked. It goes back
                        // to front so each remove leaves the lower indices untouched.
                        if (animationHandler.needsCompaction) {
                            for (int size2 = animations.size() - 1; size2 >= 0; size2--) {
                                if (animations.get(size2) == null) {
                                    animations.remove(size2);
                                }
                            }
                            animationHandler.needsCompaction = false;
                        }
                        // While any animation remains, the handler's frame callback is posted for
                        // the next frame, and its holder is built from the handler's choreographer
                        // on first use. An empty list posts nothing.
                        if (animations.size() > 0) {
                            if (animationHandler.frameHolder == null) {
                                animationHandler.frameHolder = new AnimationHolder(animationHandler.choreographer);
                            }
                            AnimationHolder animationHolder = animationHandler.frameHolder;
                            ((Choreographer) animationHolder.choreographer).postFrameCallback((FrameMetricsCallback) animationHolder.callback);
                        }
                        return;
                    }
                }
        }
    }
}
