/*
 * An AssetSource variant holding exactly one Asset, set at construction.
 */
package model;

public final class SingleAssetSource extends AssetSource {
  public final Asset asset;

  public SingleAssetSource(Asset asset) {
    super();
    this.asset = asset;
  }
}
