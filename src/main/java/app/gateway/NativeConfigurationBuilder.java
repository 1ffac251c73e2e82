/*
 * Builder for the NativeConfiguration message that attaches ad operations, diagnostic events and
 * four separate RequestPolicy slots: ad, init, operative event and other. Each setter calls
 * copyOnWrite before assigning, so messages built earlier keep their values. All four policy
 * setters take the same RequestPolicy type, so swapping two calls still compiles but sends the
 * policy to the wrong slot.
 */
package app.gateway;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.NativeConfigurationOuterClass$AdOperationsConfiguration;
import gatewayprotocol.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gatewayprotocol.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gatewayprotocol.v1.NativeConfigurationOuterClass$RequestPolicy;

public final class NativeConfigurationBuilder extends GeneratedMessageLite.a_2 implements F1_2 {
    public NativeConfigurationBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * copyOnWrite has to come before instance is read and cast, because it may replace instance
     * with a fresh mutable copy; reading instance first would change the old message.
     */
    public final void setAdOperations2(NativeConfigurationOuterClass$AdOperationsConfiguration configuration) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setAdOperations(configuration);
    }

    public final void setAdPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setAdPolicy(policy);
    }

    public final void setDiagnosticEvents2(NativeConfigurationOuterClass$DiagnosticEventsConfiguration configuration) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setDiagnosticEvents(configuration);
    }

    public final void setInitPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setInitPolicy(policy);
    }

    public final void setOperativeEventPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOperativeEventPolicy(policy);
    }

    public final void setOtherPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOtherPolicy(policy);
    }
}
