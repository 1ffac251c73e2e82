package t2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The swatches of a colour palette dialog: b the colours, d the checked one, a the holder of the
 * dialog (c_2.c). The swatch views themselves belong to whoever opens the palette.
 */
public class d_2 extends BaseAdapter {
    public c_2 a;
    public int[] b = new int[0];
    public int d = -1;

    @Override
    public int getCount() {
        return this.b.length;
    }

    @Override
    public Object getItem(int position) {
        return this.b[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : new View(parent.getContext());
        view.setBackgroundColor(this.b[position]);
        return view;
    }
}
