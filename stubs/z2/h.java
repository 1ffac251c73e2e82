package z2;

import java.util.HashMap;

/**
 * Stand-in for the transport library's event (shrunk name h), as the event builder builds it.
 */
public final class h {
    public final String transportName;
    public final Integer code;
    public final k_2 encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    /**
     * Takes nulls without a check, unlike the library's event builder, which throws
     * IllegalStateException when the transport name, payload, times or metadata are missing.
     */
    public h(String transportName, Integer code, k_2 encodedPayload, Long eventMillis, Long uptimeMillis,
             HashMap autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear,
             byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
