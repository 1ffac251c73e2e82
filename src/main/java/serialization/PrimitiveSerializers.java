/*
 * Builds four shared codec singletons once, when the class is initialized: holders for the primary
 * and secondary ArrayLayout, and encoders for the primary and secondary ScalarLayout. Each is an
 * UnsafeHolder when UnsafeSupport.enabled is true and a SafeHolder otherwise, so the choice is
 * fixed from then on.
 */
package serialization;

import internal.Encoder;
import internal.Holder;
import internal.SafeHolder;
import internal.UnsafeHolder;
import internal.UnsafeSupport;

public abstract class PrimitiveSerializers {
    public static final Encoder primaryEncoder;
    public static final Holder primaryHolder;
    public static final Encoder secondaryEncoder;
    public static final Holder secondaryHolder;

    static {
        primaryHolder = UnsafeSupport.enabled ? new UnsafeHolder(ArrayLayout.primary) : new SafeHolder(ArrayLayout.primary);
        secondaryHolder = UnsafeSupport.enabled ? new UnsafeHolder(ArrayLayout.secondary) : new SafeHolder(ArrayLayout.secondary);
        primaryEncoder = UnsafeSupport.enabled ? new UnsafeHolder(ScalarLayout.primary) : new SafeHolder(ScalarLayout.primary);
        secondaryEncoder = UnsafeSupport.enabled ? new UnsafeHolder(ScalarLayout.secondary) : new SafeHolder(ScalarLayout.secondary);
    }
}
