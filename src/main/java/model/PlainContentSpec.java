/*
 * A ContentSpec variant carrying one Content value, fixed at construction.
 */
package model;

public final class PlainContentSpec extends ContentSpec {
  public final Content content;

  public PlainContentSpec(Content content) {
    super();
    this.content = content;
  }
}
