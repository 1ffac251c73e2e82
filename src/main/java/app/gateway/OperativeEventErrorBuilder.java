/*
 * Builder for an OperativeEventErrorData message that sets its error type and message text. Both
 * setters call copyOnWrite first, so a message returned from an earlier build is not altered.
 */
package app.gateway;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.OperativeEventRequestOuterClass$OperativeEventErrorData;

public final class OperativeEventErrorBuilder extends GeneratedMessageLite.a_2 implements F1_2 {
    public OperativeEventErrorBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void setErrorType2(OperativeEventErrorType operativeEventErrorType) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setErrorType(operativeEventErrorType);
    }

    public final void setMessage2(String message) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setMessage(message);
    }
}
