/*
 * Callback contract: an implementer receives each ValueUpdate passed to onValue.
 */
package animation.path;

public interface ValueListener {
    void onValue(ValueUpdate valueUpdate);
}
