package app;

/**
 * The attribute sets the app's custom views read from their layout tags.
 */
public final class Styleables {
    /** HorizontalGridView: 2 items per page, 3 columns, 5 indicator height, 6 its top margin, 7 its width. */
    public static final int[] grid_view_style = R.styleable.HorizontalGridView;
    /** ShadowCircle: 0 base colour, 2 radius, 4 shadow colour, 5 shadow radius. */
    public static final int[] CircleOptimizerStyle = R.styleable.ShadowCircle;

    private Styleables() {
    }
}
