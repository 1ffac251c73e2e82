// Stand-in for a kotlinx.serialization value-type base that holds one int.
package text;

public abstract class ValueType {
    public final int value;

    public ValueType(int value) {
        this.value = value;
    }
}
