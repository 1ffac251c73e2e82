package z.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that rolls through a list of lines, sliding each new line up into place every
 * 700 ms and starting over after the last. Removing rollTask from handler stops the roll.
 */
public class VerticalRollingTextView extends AppCompatTextView {
    public Handler handler = new Handler(Looper.getMainLooper());
    private String[] texts = new String[0];
    private int index;
    public final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            if (texts.length == 0) {
                return;
            }
            setText(texts[index]);
            setTranslationY(getHeight() / 2f);
            animate().translationY(0f).setDuration(250L).start();
            index = (index + 1) % texts.length;
            handler.postDelayed(this, 700L);
        }
    };

    public VerticalRollingTextView(Context context) {
        super(context);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(String[] lines) {
        handler.removeCallbacks(rollTask);
        texts = lines == null ? new String[0] : lines;
        index = 0;
        handler.post(rollTask);
    }
}
