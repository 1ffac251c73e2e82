package s1;

/**
 * The rows of a single-choice list dialog: k the values, l the checked row, m the owner that
 * takes the pick (see n_2).
 */
public class h {
    public Object[] k;
    public int l;
    public n_2 m;
}
