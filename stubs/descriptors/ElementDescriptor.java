// Stand-in for kotlinx.serialization's SerialDescriptor, as data/codec/MessageFieldReader names it.
// Kept: the reader's other methods take the tree's own copy of it (app.kinds.Descriptor) instead.
package descriptors;

public interface ElementDescriptor {}
