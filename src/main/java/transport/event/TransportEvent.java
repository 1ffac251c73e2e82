/*
 * Immutable event that pairs a required payload with a priority. Equality and hashing combine both
 * fields, and toString prints fixed null placeholders for code, product data and event context.
 */
package transport.event;

public final class TransportEvent {

    public final Object payload;
    public final EventPriority priority;

    public TransportEvent(Object payload, EventPriority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            // priority is not checked, so a null priority makes equals and hashCode throw
            // NullPointerException.
            this.priority = priority;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportEvent)) {
            return false;
        }
        TransportEvent other = (TransportEvent) obj;

        return
            (payload.equals(other.payload) && priority.equals(other.priority));
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in with multiplication by 1000003 and XOR, and int overflow
        // simply wraps. Equal payloads and priorities therefore always give equal hashes.
        int i = (1000003 * 1000003 ^ payload.hashCode()) * 1000003;
        return (priority.hashCode() ^ i) * -721379959;
    }

    @Override
    public final String toString() {
        return
            "Event{code=null, payload=" + payload + ", priority=" + priority + ", productData=null, eventContext=null}";
    }

}
