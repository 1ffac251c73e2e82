// Stand-in for the keyframe update that animation/path/KeyframeListener receives (an animation
// library type not in the tree).
package animation.path;

public interface KeyframeUpdate {}
