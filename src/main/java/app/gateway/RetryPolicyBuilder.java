/*
 * Builder for a RequestRetryPolicy message whose setters take no arguments and each write one
 * fixed value, so calling all of them yields one preset policy. Each setter calls copyOnWrite
 * first, so only the builder's own copy changes.
 */
package app.gateway;

import com.google.protobuf.F1_2;
import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RetryPolicyBuilder extends GeneratedMessageLite.a_2 implements F1_2 {
    public RetryPolicyBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * Repeated calls rewrite the same constant, so the order of these setters and how often they
     * are called make no difference to the result.
     */
    public final void setMaxDuration2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setMaxDuration(20000);
    }

    public final void setRetryJitterPct2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryJitterPct(0.1f);
    }

    public final void setRetryMaxInterval2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryMaxInterval(1000);
    }

    public final void setRetryScalingFactor2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryScalingFactor(2.0f);
    }

    public final void setRetryWaitBase2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryWaitBase(500);
    }

    /**
     * Writes false explicitly rather than leaving the field untouched.
     */
    public final void setShouldStoreLocally2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setShouldStoreLocally(false);
    }
}
