/*
 * Bare GeneratedMessageLite.Builder over the given message, adding nothing of its own beyond the
 * F1_2 interface.
 */
package app.gateway;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder implements F1_2 {
    public MessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
