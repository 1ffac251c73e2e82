/*
 * An AssetSource variant backed by one AssetCollection, held in a final field.
 */
package model;

public final class CollectionAssetSource extends AssetSource {
  public final AssetCollection collection;

  public CollectionAssetSource(AssetCollection collection) {
    super();
    this.collection = collection;
  }
}
