/*
 * Single-method callback that accepts one value of any type.
 */
package app.functional;

public interface ValueConsumer {
    void accept(Object value);
}
