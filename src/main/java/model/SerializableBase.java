/*
 * Abstract base with no members that makes subclasses Cloneable and Serializable.
 */
package model;

import java.io.Serializable;

public abstract class SerializableBase implements Cloneable, Serializable {
}
