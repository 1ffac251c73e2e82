// Stand-in for a kotlinx.serialization value-type base that holds one int.
// Kept: no public kotlinx.serialization class has a one-int constructor for these types to extend.
package text;

public abstract class ValueType {
    public final int value;

    public ValueType(int value) {
        this.value = value;
    }
}
