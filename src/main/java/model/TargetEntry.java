/*
 * An Entry variant keyed by one TargetId, fixed in the constructor.
 */
package model;

public final class TargetEntry extends Entry {
  public final TargetId targetId;

  public TargetEntry(TargetId targetId) {
    super();
    this.targetId = targetId;
  }
}
