/*
 * Fills the colour dialog's grid with one cell per entry of colors and marks the cell at
 * selectedIndex. A cell is built once and reused by later calls. Each bind sets the colour, check
 * image, tag and click listener again for the current position.
 */
package app.colorpicker;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.colorpicker.ColorPanelView;

import app.panel.ControlPanelClickListener;

/**
 * The colour picker's swatch grid. Each cell is a swatch (id colorpicker_swatch) with a check
 * mark over it (id colorpicker_check); the selected swatch carries the check and the tag true.
 * A tap goes to ControlPanelClickListener case 8.
 */
public final class ChoiceAdapter extends BaseAdapter {
    public final ColorPickerDialog dialog;
    public final int[] colors;
    /**
     * Stays -1 when the current colour matches none of colors, and then no cell is marked.
     */
    public int selectedIndex;

    public ChoiceAdapter(ColorPickerDialog dialog, int[] colors, int selectedIndex) {
        this.dialog = dialog;
        this.colors = colors;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            // 48 dp turned into pixels: at density 2.0 a swatch is 96 px square and its check is
            // 48 px.
            int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
            cell = new FrameLayout(parent.getContext());
            ColorPanelView swatch = new ColorPanelView(parent.getContext());
            swatch.setId(2131362084);
            cell.addView(swatch, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            ImageView check = new ImageView(parent.getContext());
            check.setId(2131362081);
            cell.addView(check, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.CENTER));
        }
        // This runs for new and recycled cells alike, so a reused cell never keeps the last
        // position's colour, check or listener.
        ColorPanelView swatch = cell.findViewById(2131362084);
        ImageView check = cell.findViewById(2131362081);
        swatch.setColor(colors[position]);
        boolean selected = position == selectedIndex;
        // Resource 0 clears the check on cells that are not selected.
        check.setImageResource(selected ? 2131230939 : 0);
        swatch.setTag(selected);
        // A new listener on each bind ties the tap to this cell's swatch, whose tag carries its
        // selected state to the handler.
        swatch.setOnClickListener(new ControlPanelClickListener(8, dialog, swatch));
        return cell;
    }
}
