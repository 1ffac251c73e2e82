package spring;

import java.util.ArrayList;
import java.util.HashMap;

import holders.AnimationHolder;

/**
 * Stand-in for the spring-animation library's per-thread frame scheduler, as
 * FrameMetricsCallback's copied frame loop (mode 1) uses it: the running animations, their start
 * delays, and the holder of the Choreographer and the frame callback it posts.
 */
public final class AnimationHandler {
    public static final ThreadLocal threadLocalHandler = new ThreadLocal();

    public final ArrayList animations = new ArrayList();
    public final HashMap callbacks = new HashMap();
    public boolean needsCompaction;
    public AnimationHolder frameHolder;
    public Object choreographer = android.view.Choreographer.getInstance();
}
