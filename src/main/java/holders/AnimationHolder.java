package holders;

/**
 * Small holder of loosely typed parts. For the game panel (kind 0) it keeps the ContentResolver
 * (resolver), the brightness callback (listener) and the registered ContentObserver (observer).
 * For a frame-callback scheduler it keeps the Choreographer (choreographer) and the callback it
 * posts (callback); tagged is the animation handler that callback drives.
 */
public final class AnimationHolder {
    public final int kind;
    public Object resolver;
    public Object listener;
    public Object observer;
    public Object choreographer;
    public Object callback;
    public Object tagged;

    public AnimationHolder(int kind) {
        this.kind = kind;
    }

    public AnimationHolder(Object choreographer) {
        this.kind = -1;
        this.choreographer = choreographer;
    }
}
