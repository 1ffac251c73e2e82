package app.iconbinding;

import android.view.View;

/**
 * The crosshair position pad: reset in the middle and the four arrows.
 */
public final class IconRowBinding {
    public final View root;
    public final Object resetIcon;
    public final Object upIcon;
    public final Object downIcon;
    public final Object leftIcon;
    public final Object rightIcon;

    public IconRowBinding(View root, Object resetIcon, Object upIcon, Object downIcon, Object leftIcon, Object rightIcon) {
        this.root = root;
        this.resetIcon = resetIcon;
        this.upIcon = upIcon;
        this.downIcon = downIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
