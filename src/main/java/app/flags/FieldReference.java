package app.flags;

import validation.AsyncValidator;

/**
 * A template field that takes its value from another field of the data, named by reference.
 */
public final class FieldReference extends AsyncValidator {
    public final String reference;

    public FieldReference(boolean allowEmpty, String reference) {
        super(allowEmpty);
        this.reference = reference;
    }
}
