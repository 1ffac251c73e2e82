/*
 * Supplies a shared INSTANCE, a ValueType built with value 1.
 */
package text;

public final class OneValueTypeB extends ValueType {
    public static final OneValueTypeB INSTANCE = new OneValueTypeB(1);

    public OneValueTypeB(int value) {
        super(value);
    }
}
