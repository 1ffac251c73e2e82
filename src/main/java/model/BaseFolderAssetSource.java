/*
 * An AssetSource variant holding a single BaseFolderId, fixed when the object is built.
 */
package model;

public final class BaseFolderAssetSource extends AssetSource {
  public final BaseFolderId baseFolderId;

  public BaseFolderAssetSource(BaseFolderId baseFolderId) {
    super();
    this.baseFolderId = baseFolderId;
  }
}
