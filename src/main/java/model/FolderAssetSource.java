/*
 * An AssetSource variant that carries one AssetFolder, set at construction.
 */
package model;

public final class FolderAssetSource extends AssetSource {
  public final AssetFolder assetFolder;

  public FolderAssetSource(AssetFolder assetFolder) {
    super();
    this.assetFolder = assetFolder;
  }
}
