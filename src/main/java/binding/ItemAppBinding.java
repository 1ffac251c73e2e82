package binding;

import android.view.View;

/**
 * The views of one app row of the usage list: its name, big and small icon, last-used text and
 * the card that carries the row's transition name.
 */
public final class ItemAppBinding {
    public final View root;
    public final View name;
    public final View icon;
    public final View smallIcon;
    public final View usage;
    public final View card;
    public final int kind;

    public ItemAppBinding(View root, View name, View icon, View smallIcon, View usage, View card, int kind) {
        this.root = root;
        this.name = name;
        this.icon = icon;
        this.smallIcon = smallIcon;
        this.usage = usage;
        this.card = card;
        this.kind = kind;
    }
}
