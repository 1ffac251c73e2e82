package data.codec;

import app.kinds.Descriptor;
import descriptors.ElementDescriptor;
import kotlinx.serialization.modules.SerializersModule;
import serialization.Serializer;

/**
 * Reads the elements of a structure described by a {@link Descriptor}, addressed by index.
 */
public interface MessageFieldReader {

  /** Returns the schema used by this reader. */
  SerializersModule getSchema();

  /** Returns the boolean value of the element at {@code index}. */
  boolean isFieldSet(Descriptor field, int index);

  /** Called with the descriptor of the structure being read. */
  void reset(Descriptor clazz);

  /** Returns a value accessor for the element at {@code index}. */
  ValueAccessor getMessageField(ElementDescriptor msg, int index);

  /** Reads the int element at {@code index}. */
  int getIntField(Descriptor field, int index);

  /** Reads the long element at {@code index}. */
  long getLongField(Descriptor field, int index);

  /** Reads the float element at {@code index}. */
  float getFloatField(ElementDescriptor msg, int index);

  /** Reads the double element at {@code index}. */
  double getDoubleField(Descriptor field, int index);

  /** Reads the string element at {@code index}. */
  String getStringField(Descriptor field, int index);

  /** Reads the byte element at {@code index}. */
  byte getByteField(ElementDescriptor msg, int index);

  /** Reads the char element at {@code index}. */
  char getCharField(ElementDescriptor msg, int index);

  /** Reads the short element at {@code index}. */
  short getShortField(ElementDescriptor msg, int index);

  /** Reads the element at {@code index} with the given serializer. */
  Object readGroup(Descriptor clazz, int index, Serializer serializer, Object target);

  /** Reads the element at {@code index} with the given serializer. */
  Object readMessage(Descriptor clazz, int index, Serializer serializer, Object target);

  /** Returns the field count for {@code field}. */
  int getFieldCount(Descriptor field);
}
