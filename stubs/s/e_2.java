// Stand-in for the shrinker's values() of an unboxed enum: the case numbers 1 to count.
package s;

public final class e_2 {
    public static int[] e(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
