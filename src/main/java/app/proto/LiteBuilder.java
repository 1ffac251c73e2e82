/*
 * Builder for a given protobuf-lite message instance, which is passed unchanged to the superclass
 * constructor.
 */
package app.proto;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for a protobuf-lite message.
 */
public final class LiteBuilder extends GeneratedMessageLite.a_2 implements F1_2
{
    public LiteBuilder(final GeneratedMessageLite instance)
    {
        super(instance);
    }
}
