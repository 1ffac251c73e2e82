package R5;

/**
 * Stand-in for a layout library's shrunk binding context (ControlsClickListener's third mode,
 * copied from that library): the scope whose input focus tracker a click moves, and the
 * expression resolver (b) the action is evaluated with.
 */
public final class k_2 {
    public final Scope a;
    public final Object b;

    public k_2(Scope a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** The scope part: the tracker of which input view holds the focus. */
    public static final class Scope {
        public Object inputFocusTracker;
    }
}
