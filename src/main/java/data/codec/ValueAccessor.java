package data.codec;

import app.kinds.Descriptor;
import serialization.Serializer;

/**
 * Reads single values in sequence.
 *
 */
public interface ValueAccessor {

  /**
   * Returns a boolean state of this accessor.
   *
   * @return the state
   */
  boolean hasValue();


  /** Returns an int for the given descriptor. */
  int getFieldNumber(Descriptor fd);

  /**
   * Returns a nested value accessor for the given descriptor.
   */
  ValueAccessor getNestedAccessor(Descriptor fd);

  /**
   * Reads a value with the given serializer.
   */
   Object getObject(Serializer serializer);


  /** Reads a boolean value. */
  boolean getBoolean();

  /** Reads a char value. */
  char getChar();

  /** Reads a short value. */
  short getShort();

  /** Reads an int value. */
  int getInt();

  /** Reads a long value. */
  long getLong();

  /** Reads a float value. */
  float getFloat();

  /** Reads a double value. */
  double getDouble();

  /** Reads a String value. */
  String getString();

  /** Reads a byte value. */
  byte getByte();

  /**
   * Returns a reader for the elements of the structure described by {@code fd}.
   */
  MessageFieldReader getFieldReader(Descriptor fd);
}
