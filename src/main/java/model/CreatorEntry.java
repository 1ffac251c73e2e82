/*
 * An Entry variant keyed by one CreatorId, set in the constructor.
 */
package model;

public final class CreatorEntry extends Entry {
  public final CreatorId creatorId;

  public CreatorEntry(CreatorId creatorId) {
    super();
    this.creatorId = creatorId;
  }
}
