package app.ui.click;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that keeps, in visibleLines, how many of its lines show (at least one, at most
 * maxLines); a DelegatingTextWatcher in mode 0 updates it as the text changes.
 */
public class DefaultMap extends AppCompatEditText {
    public int visibleLines = 1;

    public DefaultMap(Context context) {
        super(context);
        addTextChangedListener(new DelegatingTextWatcher(this, 0));
    }

    public DefaultMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new DelegatingTextWatcher(this, 0));
    }
}
