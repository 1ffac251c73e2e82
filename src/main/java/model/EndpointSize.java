/*
 * A Size variant defined by one SizeEndpoint, fixed at construction.
 */
package model;

public final class EndpointSize extends Size {
  public final SizeEndpoint endpoint;

  public EndpointSize(SizeEndpoint endpoint) {
    super();
    this.endpoint = endpoint;
  }
}
