/*
 * Types text out by showing ever longer prefixes of writerText on the main thread. setWriterText
 * cancels any pending typeTask, resets index and the shown text, and posts typeTask. typeTask then
 * reposts itself every 60 ms until the whole text is shown.
 */
package z.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that types its text out one character at a time (every 60 ms); a new text replaces
 * the one being typed.
 */
public class TypeWriterTextView extends AppCompatTextView {
    public final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence writerText = "";
    private int index;
    private final Runnable typeTask = new Runnable() {
        @Override
        public void run() {
            // For "ab" the view shows "", "a", then "ab" at 0, 60 and 120 ms, and the chain stops
            // on the last run.
            setText(writerText.subSequence(0, index));
            if (index < writerText.length()) {
                index++;
                handler.postDelayed(this, 60L);
            }
        }
    };

    public TypeWriterTextView(Context context) {
        super(context);
    }

    public TypeWriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWriterText(CharSequence text) {
        // Cancelling first keeps two chains from typing into the view at once.
        handler.removeCallbacks(typeTask);
        writerText = text == null ? "" : text;
        index = 0;
        setText("");
        handler.post(typeTask);
    }
}
