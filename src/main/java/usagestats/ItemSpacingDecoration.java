package usagestats;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.v0_2;

/**
 * The offsets are in pixels, so the spacing does not scale with screen density.
 */
public final class ItemSpacingDecoration extends f0_2 {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, v0_2 state) {
        outRect.left = 35;
        outRect.right = 35;
        outRect.top = 25;
        outRect.bottom = 30;
    }
}
