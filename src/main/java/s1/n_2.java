package s1;

import android.app.Dialog;

/**
 * Owner of a single-choice list dialog (what the shrunk library left under this name): l is its
 * dialog, value the value last picked. Nothing in the app opens one; OptionClickListener's case 2
 * is the row click of such a list.
 */
public class n_2 {
    public Dialog l;
    public Object value;

    /** Takes the picked value. */
    public static void b(n_2 owner, Object value) {
        owner.value = value;
    }
}
