// Stand-in for the value update that animation/path/ValueListener receives (an animation library
// type not in the tree).
package animation.path;

public interface ValueUpdate {}
