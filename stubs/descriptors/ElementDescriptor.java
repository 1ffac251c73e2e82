// Stand-in for kotlinx.serialization's SerialDescriptor, as data/codec/MessageFieldReader names it.
package descriptors;

public interface ElementDescriptor {}
