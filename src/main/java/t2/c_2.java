package t2;

/**
 * Links a colour palette's swatches (e) and its dialog (c).
 */
public class c_2 {
    public d_2 e;
    public g c;
}
