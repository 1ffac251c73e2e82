/*
 * Supplies a shared INSTANCE, a ValueType built with value 1.
 */
package text;

public final class OneValueTypeA extends ValueType {
    public static final OneValueTypeA INSTANCE = new OneValueTypeA(1);

    public OneValueTypeA(int value) {
        super(value);
    }
}
