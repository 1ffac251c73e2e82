/*
 * An Entry variant holding one DestinationId, fixed at construction.
 */
package model;

public final class DestinationEntry extends Entry {
  public final DestinationId destinationId;

  public DestinationEntry(DestinationId destinationId) {
    super();
    this.destinationId = destinationId;
  }
}
