/*
 * An Entry variant holding a CollectionKey in the field named collectionId.
 */
package model;

public final class CollectionEntry extends Entry {
  public final CollectionKey collectionId;

  public CollectionEntry(CollectionKey collectionId) {
    super();
    this.collectionId = collectionId;
  }
}
