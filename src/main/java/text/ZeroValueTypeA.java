/*
 * Supplies a shared INSTANCE, a ValueType built with value 0.
 */
package text;

public final class ZeroValueTypeA extends ValueType {
    public static final ZeroValueTypeA INSTANCE = new ZeroValueTypeA(0);

    public ZeroValueTypeA(int value) {
        super(value);
    }
}
