/*
 * Builder for a DeveloperConsentOption message that sets its type, custom type and value and reads
 * back its type. Every setter calls copyOnWrite first, so the change lands on the builder's own
 * mutable instance and not on a message already returned from build. getType2 reads without
 * copying.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite.a_2 implements DeveloperConsentOptionOrBuilder {
    public DeveloperConsentOptionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final DeveloperConsentType getType2() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).getType();
    }

    public final void setCustomType2(String customType) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setCustomType(customType);
    }

    public final void setType2(DeveloperConsentType developerConsentType) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setType(developerConsentType);
    }

    public final void setValue2(DeveloperConsentValue developerConsentValue) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setValue(developerConsentValue);
    }
}
