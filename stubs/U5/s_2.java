package U5;

import U6.X_2;

/**
 * Stand-in for a layout library's shrunk action binder (ControlsClickListener's third mode,
 * copied from that library): b handles an action with a resolver. Without the library there is
 * no action to run, so the handler does nothing.
 */
public final class s_2 {
    public final Handler b = new Handler();

    public static final class Handler {
        public void a(X_2 action, Object resolver) {
        }
    }
}
