package A6;

import android.view.View;

import B6.k_2;

/**
 * Stand-in for a layout library's shrunk click listener (ControlsClickListener's third mode,
 * copied from that library); kind 1 forwards the click to the holder, which without the library
 * has nothing to do.
 */
public final class n_2 implements View.OnClickListener {
    public final k_2 holder;
    public final int kind;

    public n_2(k_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
