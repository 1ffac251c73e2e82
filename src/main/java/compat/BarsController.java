package compat;

import dialogs.DialogHelper;

/**
 * A window's system-bars controller as the screenshot viewer uses it: impl hides and shows the
 * bars through the window's insets controller.
 */
public final class BarsController {
    public final DialogHelper impl;

    public BarsController(DialogHelper impl) {
        this.impl = impl;
    }
}
