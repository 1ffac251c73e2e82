/*
 * A ChatSource variant wrapping one SourceEndpoint in a final field.
 */
package model;

public final class EndpointSource extends ChatSource {
  public final SourceEndpoint endpoint;

  public EndpointSource(SourceEndpoint endpoint) {
    super();
    this.endpoint = endpoint;
  }
}
