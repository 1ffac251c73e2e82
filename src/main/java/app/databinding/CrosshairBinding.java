package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.R;
import views.ViewFinder;

/**
 * Binding of the crosshair control panel (inflate), of the crosshair preview box on the crosshair
 * screen (inflatePreviewContainer), of the engine start-up splash and of a colour card (bind), and
 * of a product card (the eight-part constructor). Fields a layout lacks stay null.
 */
public final class CrosshairBinding {
    public final View root;
    // crosshair control panel
    public View titleText;
    public View closeButton;
    public View positionTab;
    public View styleTab;
    public View contentFrame;
    public View editSwitch;
    // crosshair preview box
    public View previewFrame;
    public View descriptionText;
    public View switchButton;
    // engine splash
    public View background;
    public View statusText;
    public View icon;
    public View rollingText;
    // colour card
    public View colorPreview;
    // product card
    public View card;
    public View container;
    public View title;
    public View subtitle;
    public View price;
    public View status;
    public int kind;
    // a metadata update: the key it is published under and where it goes
    public Object key;
    public Object sink;

    private CrosshairBinding(View root) {
        this.root = root;
    }

    /**
     * A product card: root, the card (the same view), the badge row, title, subtitle, price and
     * status texts.
     */
    public CrosshairBinding(View root, View card, View container, View title, View subtitle, View price,
                            View status, int kind) {
        this.root = root;
        this.card = card;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.status = status;
        this.kind = kind;
    }

    /**
     * The crosshair control panel: title, close button, position and style tabs, content frame,
     * edit switch.
     */
    public static CrosshairBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.core_crosshair_controls, null, false);
        CrosshairBinding binding = new CrosshairBinding(rootView);
        binding.titleText = ViewFinder.required(rootView, R.id.core_title_text);
        binding.closeButton = ViewFinder.required(rootView, R.id.core_close_button);
        binding.positionTab = ViewFinder.required(rootView, R.id.core_position_tab);
        binding.styleTab = ViewFinder.required(rootView, R.id.core_style_tab);
        binding.contentFrame = ViewFinder.required(rootView, R.id.core_content_frame);
        binding.editSwitch = ViewFinder.required(rootView, R.id.core_edit_switch);
        return binding;
    }

    /** The crosshair preview box: the frame the preview goes in, its description and switch. */
    public static CrosshairBinding inflatePreviewContainer(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.core_crosshair_preview_container, null, false);
        CrosshairBinding binding = new CrosshairBinding(rootView);
        binding.previewFrame = ViewFinder.required(rootView, R.id.core_preview_frame);
        binding.descriptionText = ViewFinder.required(rootView, R.id.core_description_text);
        binding.switchButton = ViewFinder.required(rootView, R.id.core_switch_button);
        return binding;
    }

    /**
     * A colour card (holding R.id.core_color_preview), or else the engine start-up splash
     * (background, status text, icon, rolling text).
     */
    public static CrosshairBinding bind(View rootView) {
        CrosshairBinding binding = new CrosshairBinding(rootView);
        View colorPreview = rootView.findViewById(R.id.core_color_preview);
        if (colorPreview != null) {
            binding.colorPreview = colorPreview;
            return binding;
        }
        binding.background = ViewFinder.required(rootView, R.id.core_engine_background);
        binding.statusText = ViewFinder.required(rootView, R.id.core_engine_status_text);
        binding.icon = ViewFinder.required(rootView, R.id.core_engine_icon);
        binding.rollingText = ViewFinder.required(rootView, R.id.core_engine_rolling_text);
        return binding;
    }
}
