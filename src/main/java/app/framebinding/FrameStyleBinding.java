package app.framebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.R;
import app.ui.indicatorSeekbar.IndicatorSeekBar;

/**
 * Views of the lite crosshair editor's style page (layout overlay_crosshair_frame_style): four
 * frame styles, four colours, and the size and opacity bars.
 */
public final class FrameStyleBinding {
    public final LinearLayout root;
    public final IndicatorSeekBar sizeSeekBar;
    public final IndicatorSeekBar alphaSeekBar;
    public final ImageView frameStyle1;
    public final ImageView frameStyle2;
    public final ImageView frameStyle3;
    public final ImageView frameStyle4;
    public final ImageView color1;
    public final ImageView color2;
    public final ImageView color3;
    public final ImageView color4;

    private FrameStyleBinding(View root) {
        this.root = (LinearLayout) root;
        this.sizeSeekBar = required(root, R.id.overlay_frame_size);
        this.alphaSeekBar = required(root, R.id.overlay_frame_opacity);
        this.frameStyle1 = required(root, R.id.overlay_frame_style_1);
        this.frameStyle2 = required(root, R.id.overlay_frame_style_2);
        this.frameStyle3 = required(root, R.id.overlay_frame_style_3);
        this.frameStyle4 = required(root, R.id.overlay_frame_style_4);
        this.color1 = required(root, R.id.overlay_frame_color_1);
        this.color2 = required(root, R.id.overlay_frame_color_2);
        this.color3 = required(root, R.id.overlay_frame_color_3);
        this.color4 = required(root, R.id.overlay_frame_color_4);
    }

    public static FrameStyleBinding inflate(LayoutInflater inflater) {
        return new FrameStyleBinding(inflater.inflate(R.layout.overlay_crosshair_frame_style, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
