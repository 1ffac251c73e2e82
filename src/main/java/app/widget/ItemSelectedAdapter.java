package app.widget;

import android.widget.AdapterView;

/**
 * Item-selected listener whose subclasses handle only the selection; clearing it does nothing.
 */
public abstract class ItemSelectedAdapter implements AdapterView.OnItemSelectedListener {
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
