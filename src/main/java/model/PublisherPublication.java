/*
 * A Publication variant attributed to one Publisher, set in the constructor.
 */
package model;

public final class PublisherPublication extends Publication {
  public final Publisher publisher;

  public PublisherPublication(Publisher publisher) {
    super();
    this.publisher = publisher;
  }
}
