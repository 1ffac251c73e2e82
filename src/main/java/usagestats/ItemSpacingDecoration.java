/*
 * Gives every list item fixed pixel offsets: 35 on the left and right, 25 above and 30 below.
 */
package usagestats;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 35;
        outRect.right = 35;
        outRect.top = 25;
        outRect.bottom = 30;
    }
}
