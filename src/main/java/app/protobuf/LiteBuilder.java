/*
 * Protobuf lite builder that only passes the message's default instance to
 * GeneratedMessageLite.Builder.
 */
package app.protobuf;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

public final class LiteBuilder extends GeneratedMessageLite.Builder implements F1_2 {
    public LiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
