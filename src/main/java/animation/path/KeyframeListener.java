/*
 * Callback contract: an implementer receives each KeyframeUpdate passed to onUpdate.
 */
package animation.path;

public interface KeyframeListener {
    void onUpdate(KeyframeUpdate keyframeUpdate);
}
