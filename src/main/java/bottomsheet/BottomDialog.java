package bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.R;
import app.ui.click.ClickDispatcher;

/**
 * Bottom sheet of the reward screen telling how a reward unlock works; its button closes it.
 */
public class BottomDialog extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.perm_bottom_dialog, container, false);
        root.findViewById(R.id.bottom_dialog_close).setOnClickListener(new ClickDispatcher(this, 14));
        return root;
    }
}
