/*
 * Keeps one OperativeEventRequestBuilder in a final field, exposed directly as message.
 */
package app.gateway;

public final class ProtoWrapper {
    public final OperativeEventRequestBuilder message;

    public ProtoWrapper(OperativeEventRequestBuilder operativeEventRequestBuilder) {
        this.message = operativeEventRequestBuilder;
    }
}
