/*
 * Supplies a shared INSTANCE, a ValueType built with value 0.
 */
package text;

public final class ZeroValueTypeB extends ValueType {
    public static final ZeroValueTypeB INSTANCE = new ZeroValueTypeB(0);

    public ZeroValueTypeB(int value) {
        super(value);
    }
}
