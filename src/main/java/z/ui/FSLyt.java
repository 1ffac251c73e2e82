package z.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Full-screen root of the touch-lock overlay (a plain FrameLayout that fills its window).
 */
public class FSLyt extends FrameLayout {
    public FSLyt(Context context) {
        super(context);
    }

    public FSLyt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
