/*
 * Contract for converting one object between a ValueAccessor source and a MessageBuilder target,
 * described by a Descriptor.
 */
package serialization;

import data.codec.MessageBuilder;
import data.codec.ValueAccessor;

import app.kinds.Descriptor;

public interface Serializer {
    Object deserialize(ValueAccessor valueAccessor);

    Descriptor getDescriptor();

    void serialize(MessageBuilder messageBuilder, Object obj);
}
