// Stand-in for kotlinx.serialization's KSerializer, under its shrunk name.
// Kept: the real one would make the app/model stand-ins serialize models that are not in the tree.
package h8;

public interface a_2 {}
