/*
 * Holds a single instance, created eagerly, in a static final field.
 */
package app.http2;

public final class SharedInstance {
    public static final SharedInstance instance = new SharedInstance();
}
