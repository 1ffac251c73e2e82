package data.codec;

import app.kinds.Descriptor;
import serialization.Serializer;

/**
 * Writes the elements of a structure described by a {@link Descriptor}, addressed by index.
 *
 */
public interface MessageVisitor {
  /**
   * Checks the structure described by {@code fd}.
   *
   * @param fd the descriptor to check
   * @return the result of the check
   */
  boolean isInitialized(
      Descriptor fd);

  /**
   * Called with the descriptor of the structure being written.
   */
  void clearMessage(
      Descriptor fd);

  /**
   * Writes the given value as the element at {@code index}.
   *
   * @param fd the descriptor of the structure
   * @param index the index of the element
   * @param serializer the serializer used to write the value
   * @param value the value to write
   */
  void writeGroup( Descriptor fd, int index, Serializer serializer, Object value);
}
