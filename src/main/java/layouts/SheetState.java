package layouts;

import android.view.View;

import app.R;

/**
 * Binding of a permission sheet (title, message, description, icon, animation and its buttons)
 * and of a server row (card, icons, title, check box, texts). bind() looks the parts up by their
 * ids; only the message is required, the other parts are null where a layout has none.
 */
public final class SheetState {
    public final View root;
    public final View titleText;
    public final View messageText;
    public final View descriptionText;
    public final View actionButton;
    public final View primaryButton;
    public final View secondaryButton;
    public final View settingsButton;
    public final View animationView;
    public final View iconView;
    public final View signalView;
    public final View card;
    public final View checkBox;
    public final View detailText;
    public final View badgeText;
    public final int kind;

    private SheetState(View root, View titleText, View messageText, View descriptionText, View actionButton,
                       View primaryButton, View secondaryButton, View settingsButton, View animationView,
                       View iconView) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.settingsButton = settingsButton;
        this.animationView = animationView;
        this.iconView = iconView;
        this.signalView = null;
        this.card = null;
        this.checkBox = null;
        this.detailText = null;
        this.badgeText = null;
        this.kind = 0;
    }

    /**
     * A server row: root card, flag icon, signal icon, name, the card again, check box, load text
     * and badge text.
     */
    public SheetState(View root, View iconView, View signalView, View titleText, View card, View checkBox,
                      View detailText, View badgeText, int kind) {
        this.root = root;
        this.iconView = iconView;
        this.signalView = signalView;
        this.titleText = titleText;
        this.card = card;
        this.checkBox = checkBox;
        this.detailText = detailText;
        this.badgeText = badgeText;
        this.kind = kind;
        this.messageText = null;
        this.descriptionText = null;
        this.actionButton = null;
        this.primaryButton = null;
        this.secondaryButton = null;
        this.settingsButton = null;
        this.animationView = null;
    }

    public static SheetState bind(View rootView) {
        View messageText = rootView.findViewById(R.id.message_text);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.message_text)));
        }
        return new SheetState(rootView,
                rootView.findViewById(R.id.title_text),
                messageText,
                rootView.findViewById(R.id.description_text),
                rootView.findViewById(R.id.action_button),
                rootView.findViewById(R.id.primary_button),
                rootView.findViewById(R.id.secondary_button),
                rootView.findViewById(R.id.settings_button),
                rootView.findViewById(R.id.animation_view),
                rootView.findViewById(R.id.icon_view));
    }
}
