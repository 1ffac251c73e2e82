package app.positionbinding;

import android.view.LayoutInflater;
import android.view.View;

import app.R;
import app.iconbinding.IconRowBinding;

/**
 * A row of three parts. inflate gives the crosshair editor's position page (layout
 * overlay_crosshair_position): the pad (startView, an IconRowBinding), the position text
 * (middleView) and the step row (endView), itself a PositionPanelBinding of the minus icon
 * (startView), the plus icon (middleView) and the step text (endView).
 */
public final class PositionPanelBinding {
    public final View root;
    public final Object startView;
    public final Object middleView;
    public final Object endView;

    public PositionPanelBinding(View root, Object startView, Object middleView, Object endView) {
        this.root = root;
        this.startView = startView;
        this.middleView = middleView;
        this.endView = endView;
    }

    public static PositionPanelBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.overlay_crosshair_position, null, false);
        IconRowBinding pad = new IconRowBinding(required(root, R.id.overlay_position_pad),
                required(root, R.id.overlay_position_reset), required(root, R.id.overlay_position_up),
                required(root, R.id.overlay_position_down), required(root, R.id.overlay_position_left),
                required(root, R.id.overlay_position_right));
        PositionPanelBinding steps = new PositionPanelBinding(required(root, R.id.overlay_position_step_row),
                required(root, R.id.overlay_position_minus), required(root, R.id.overlay_position_plus),
                required(root, R.id.overlay_position_step));
        return new PositionPanelBinding(root, pad, required(root, R.id.overlay_position_text), steps);
    }

    private static View required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
