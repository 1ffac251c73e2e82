package widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

import app.ui.click.DelegatingTextWatcher;
import callbacks.DefaultProvider;

/**
 * An edit text that hands its text, after each change, to every listener in textListeners.
 */
public class ListenerEditText extends AppCompatEditText {
    public final ArrayList<DefaultProvider> textListeners = new ArrayList<>();

    public ListenerEditText(Context context) {
        super(context);
        addTextChangedListener(new DelegatingTextWatcher(this, 1));
    }

    public ListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new DelegatingTextWatcher(this, 1));
    }
}
