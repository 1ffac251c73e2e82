package data.codec;

import app.kinds.Descriptor;
import kotlinx.serialization.modules.SerializersModule;
import serialization.Serializer;

/**
 * Writes single values in sequence.
 *
 */
public interface MessageBuilder {


  /**
   * Gets the schema used by this builder.
   *
   * @return the schema
   */
  SerializersModule getSchema();

  /**
   * Writes a value with the given serializer.
   *
   * @param serializer the serializer used to write the value.
   * @param index the value to write.
   */
  void writeObject(Serializer serializer, Object index);

  /**
   * Writes an int for the given descriptor.
   */
  void writeField(Descriptor fd,  int value);

  /** Writes an empty value. */
  void flush();

  /** Writes a single char value. */
  void writeChar(char value);


  /** Writes a single byte value. */
  void writeByte(byte value);

  /** Writes a single short value. */
  void writeShort(short value);

  /** Writes a single int value. */
  void writeInt(int value);

  /** Writes a single long value. */
  void writeLong(long value);

  /** Writes a single float value. */
  void writeFloat(float value);

  /** Writes a single double value. */
  void writeDouble(double value);

  /** Writes a single String value. */
  void writeString(String value);


  /** Writes a single boolean value. */
  void writeBoolean(boolean value);

  /**
   * Creates a nested builder for the given descriptor.
   *
   * @param fd the descriptor
   * @return a new builder
   */
  MessageBuilder newNestedBuilder(Descriptor fd);

  /**
   * Creates a writer for the elements of the structure described by {@code fd}.
   *
   * @param fd the descriptor
   * @return a new {@link MessageVisitor}
   */
  MessageVisitor newFieldVisitor(Descriptor fd);
}
