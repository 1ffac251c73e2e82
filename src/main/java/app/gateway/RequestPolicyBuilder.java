/*
 * Builder for a RequestPolicy message that combines a retry policy and a timeout policy, each set
 * whole from its own already-built message. Both setters call copyOnWrite before assigning, so a
 * RequestPolicy built earlier keeps its earlier sub-policies.
 */
package app.gateway;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.NativeConfigurationOuterClass$RequestPolicy;
import gatewayprotocol.v1.NativeConfigurationOuterClass$RequestRetryPolicy;
import gatewayprotocol.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestPolicyBuilder extends GeneratedMessageLite.a_2 implements F1_2 {
    public RequestPolicyBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void setRetryPolicy2(NativeConfigurationOuterClass$RequestRetryPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setRetryPolicy(policy);
    }

    public final void setTimeoutPolicy2(NativeConfigurationOuterClass$RequestTimeoutPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setTimeoutPolicy(policy);
    }
}
