/*
 * Stateless class with one shared INSTANCE.
 */
package text;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
