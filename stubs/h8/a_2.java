// Stand-in for kotlinx.serialization's KSerializer (not a dependency of this build), under its
// shrunk name.
package h8;

public interface a_2 {}
