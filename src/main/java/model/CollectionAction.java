/*
 * An ActionKind variant pointing at one CollectionId, set at construction.
 */
package model;

public final class CollectionAction extends ActionKind {
  public final CollectionId collectionId;

  public CollectionAction(CollectionId collectionId) {
    super();
    this.collectionId = collectionId;
  }
}
