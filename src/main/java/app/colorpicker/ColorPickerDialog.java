package app.colorpicker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.color.ColorDialogListener;

/**
 * Colour picker dialog: a grid of preset swatches (ChoiceAdapter; a swatch tap is
 * ControlPanelClickListener case 8). The first tap on a swatch makes it selectedColor, a second
 * tap on it or "Select" applies it: the listener gets the colour, then the confirmation. Built
 * through builder()/newBuilder() (OptionDialogBuilder), which ends in newInstance.
 */
public class ColorPickerDialog extends DialogFragment {
    public static final int[] PRESETS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF93B5F9, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
            0xFF607D8B, 0xFFFFFFFF
    };

    public ColorDialogListener listener;
    public int dialogType;
    public int selectedColor;
    public ChoiceAdapter adapter;
    public GridView listView;

    public static OptionDialogBuilder builder() {
        return new OptionDialogBuilder();
    }

    public static OptionDialogBuilder newBuilder() {
        return new OptionDialogBuilder();
    }

    /**
     * The dialog of the given type showing color as the current colour.
     */
    public static ColorPickerDialog newInstance(int dialogType, int color) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("dialogType", dialogType);
        args.putInt("color", color);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        dialogType = args.getInt("dialogType", 0);
        selectedColor = savedInstanceState != null
                ? savedInstanceState.getInt("color") : args.getInt("color", PRESETS[0]);
        int selectedIndex = -1;
        for (int i = 0; i < PRESETS.length; i++) {
            if (PRESETS[i] == selectedColor) {
                selectedIndex = i;
            }
        }
        listView = new GridView(requireContext());
        listView.setNumColumns(4);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        listView.setPadding(padding, padding, padding, 0);
        listView.setVerticalSpacing(padding / 2);
        adapter = new ChoiceAdapter(this, PRESETS, selectedIndex);
        listView.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Select Color")
                .setView(listView)
                .setPositiveButton("Select", (d, which) -> applyColor(selectedColor))
                .setNegativeButton("Cancel", null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("color", selectedColor);
    }

    /**
     * Reports color to the listener as the chosen colour and confirms it.
     */
    public void applyColor(int color) {
        selectedColor = color;
        if (listener != null) {
            listener.onColorChanged(color);
            listener.onColorConfirmed();
        }
    }
}
