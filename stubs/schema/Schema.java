// Stand-in for kotlinx.serialization's serializers module, as the copied encoder and decoder name
// it.
package schema;

public interface Schema {}
