/*
 * A Size variant carrying one ContentUrl in a final field, set at construction.
 */
package model;

public final class UrlSize extends Size {
  public final ContentUrl contentUrl;

  public UrlSize(ContentUrl contentUrl) {
    super();
    this.contentUrl = contentUrl;
  }
}
