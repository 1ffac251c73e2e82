package z.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner of the settings screens; the screens set its selection from the stored value and the
 * user changes it.
 */
public class ManualSelectSpinner extends AppCompatSpinner {
    public ManualSelectSpinner(Context context) {
        super(context);
    }

    public ManualSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
