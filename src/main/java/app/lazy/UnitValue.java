/*
 * Singleton value whose toString always returns the text "kotlin.Unit".
 */
package app.lazy;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    @Override public final String toString() { return "kotlin.Unit"; }
}
