package ui;

import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the recorder's settings dialogs: a plain dialog fragment whose window spans most of the
 * screen width, so the option lists are not squeezed.
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
