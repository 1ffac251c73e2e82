package t2;

import androidx.fragment.app.DialogFragment;

import java.util.function.IntConsumer;

/**
 * A colour palette dialog (what the shrunk library left under this name): e is the colour held,
 * g whether tapping a new colour should show its shades. Nothing in the app opens one;
 * OptionClickListener's last case is the swatch click of its palette (d_2).
 */
public class g extends DialogFragment {
    public int e;
    public boolean g;
    /** Receives the colour the user settles on. */
    public IntConsumer listener;
    /** The colour whose shades are shown. */
    public int shadeColor;

    /** Shows the shades of color. */
    public void h(int color) {
        this.shadeColor = color;
    }

    /** The user settled on color. */
    public void m(int color) {
        if (this.listener != null) {
            this.listener.accept(color);
        }
    }
}
