/*
 * Offers two shared instances, off and on, each handing its boolean to the AsyncValidator
 * constructor.
 */
package app.flags;

import validation.AsyncValidator;

public final class ToggleFlag extends AsyncValidator {
    public static final ToggleFlag off = new ToggleFlag(false);
    public static final ToggleFlag on = new ToggleFlag(true);

    public ToggleFlag(boolean enabled) {
        super(enabled);
    }
}
