/*
 * An ActionKind variant that refers to one ContentId, fixed at construction.
 */
package model;

public final class ContentAction extends ActionKind {
  public final ContentId contentId;

  public ContentAction(ContentId contentId) {
    super();
    this.contentId = contentId;
  }
}
