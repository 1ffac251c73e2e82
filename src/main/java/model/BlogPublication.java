/*
 * A Publication variant identified by one BlogId, set at construction and final.
 */
package model;

public final class BlogPublication extends Publication {
  public final BlogId blogId;

  public BlogPublication(BlogId blogId) {
    super();
    this.blogId = blogId;
  }
}
