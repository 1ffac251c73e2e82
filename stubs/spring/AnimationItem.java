package spring;

import java.util.ArrayList;

/**
 * Stand-in for one running spring animation of the spring-animation library, as
 * FrameMetricsCallback's copied frame loop (mode 1) reads and updates it. setValue is where the
 * animated property would be written; the stand-in only keeps the value.
 */
public class AnimationItem {
    public long lastFrameTime;
    public float value;
    public float velocity;
    public float pendingTarget = Float.MAX_VALUE;
    public boolean needsStart;
    public boolean isRunning;
    public boolean isActive;
    public SpringForce spring = new SpringForce();
    public final ArrayList endListeners = new ArrayList();

    /** Told when the item settles: the item, whether it was cancelled, its value and velocity. */
    public interface EndListener {
        void onAnimationEnd(AnimationItem item, boolean canceled, float value, float velocity);
    }

    public void setValue(float value) {
        this.value = value;
    }
}
