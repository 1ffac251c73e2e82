/*
 * Holds one Instances object, created when the class loads and shared through this field.
 */
package app.util;

public abstract class SharedHolder {

  public static final Instances instance = new Instances();

}
