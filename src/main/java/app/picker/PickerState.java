/*
 * Holds a picker's year range and five int-keyed view collections, plus a controller and a
 * selector that other code assigns later.
 */
package app.picker;

import com.google.android.material.datepicker.s_2;

import android.util.SparseArray;
import android.view.View;

public final class PickerState {

    public final int startYear;
    public final int endYear;

    public final SparseArray<View> selectedViews;
    public final SparseArray<View> hiddenViews;
    public final SparseArray<View> pendingViews;
    public final SparseArray<View> cachedViews;
    public final SparseArray<View> boundViews;

    public Animation pickerController;

    public s_2 dateSelector;

    /**
     * Every collection starts empty and the year bounds are stored as given, without any check on
     * their order.
     */
    public PickerState(final int startYear, final int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        this.selectedViews = new SparseArray<>();
        this.hiddenViews = new SparseArray<>();
        this.pendingViews = new SparseArray<>();
        this.cachedViews = new SparseArray<>();
        this.boundViews = new SparseArray<>();
    }
}
