/*
 * Two ValueKind constants, TYPE_ONE and TYPE_TWO, both created with 24.
 */
package app.kinds;

public final class ValueKind extends BaseValueKind {
    public static final ValueKind TYPE_ONE = new ValueKind(24);
    public static final ValueKind TYPE_TWO = new ValueKind(24);

    public ValueKind(int i) {
        super(i);
    }
}
