package app.positionbinding;

import android.view.LayoutInflater;
import android.view.View;

import app.R;
import views.ViewFinder;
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
        IconRowBinding pad = new IconRowBinding(ViewFinder.required(root, R.id.overlay_position_pad),
                ViewFinder.required(root, R.id.overlay_position_reset), ViewFinder.required(root, R.id.overlay_position_up),
                ViewFinder.required(root, R.id.overlay_position_down), ViewFinder.required(root, R.id.overlay_position_left),
                ViewFinder.required(root, R.id.overlay_position_right));
        PositionPanelBinding steps = new PositionPanelBinding(ViewFinder.required(root, R.id.overlay_position_step_row),
                ViewFinder.required(root, R.id.overlay_position_minus), ViewFinder.required(root, R.id.overlay_position_plus),
                ViewFinder.required(root, R.id.overlay_position_step));
        return new PositionPanelBinding(root, pad, ViewFinder.required(root, R.id.overlay_position_text), steps);
    }
}
