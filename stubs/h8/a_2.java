// Stand-in for kotlinx.serialization's KSerializer, under its shrunk name.
// Kept: the real KSerializer would have app/model's two serializer stand-ins write and read the
// layout library's label and pre-creation models, which are not in the tree.
package h8;

public interface a_2 {}
