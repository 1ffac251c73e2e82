/*
 * Builder over a DeveloperConsent protobuf message. addAllOptions2 calls copyOnWrite before
 * appending, so only the builder's own mutable copy gains the options, and getOptionsList exposes
 * the current options through a read-only view.
 */
package app.gateway;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.DeveloperConsentOuterClass$DeveloperConsent;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends GeneratedMessageLite.a_2 implements F1_2 {
    public DeveloperConsentBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void addAllOptions2(Iterable iterable) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent) this.instance).addAllOptions(iterable);
    }

    public final List getOptionsList() {
        return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent) this.instance).getOptionsList());
    }
}
