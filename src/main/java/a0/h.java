package a0;

public abstract class h {
    public static final int[] a;

    static {
        // Maps each ordinal to its switch case number
        int[] mapping = new int[s.e_2.e(8).length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[6] = 3;
        mapping[2] = 4;
        mapping[3] = 5;
        mapping[4] = 6;
        mapping[5] = 7;
        mapping[7] = 8;
        a = mapping;
    }
}
