package app.ui.click;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;

/**
 * Spinner adapter of the settings screens: one text row per label, drawn in the theme's text
 * colour so it stays readable on the screen's background.
 */
public class ColorSpinnerAdapter extends ArrayAdapter<String> {
    public ColorSpinnerAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return tint(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return tint(super.getDropDownView(position, convertView, parent));
    }

    private View tint(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(MaterialColors.getColor(view, android.R.attr.textColorPrimary));
        }
        return view;
    }
}
