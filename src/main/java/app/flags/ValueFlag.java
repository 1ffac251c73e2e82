/*
 * Pairs a boolean state, handed to the AsyncValidator constructor, with any object kept as a final
 * value.
 */
package app.flags;

import validation.AsyncValidator;

public final class ValueFlag extends AsyncValidator {
    public final Object value;

    public ValueFlag(boolean state, Object value) {
        super(state);
        this.value = value;
    }
}
