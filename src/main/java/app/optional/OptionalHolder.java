/*
 * Immutable holder for a possibly null BillingBinding; EMPTY is one shared instance holding null.
 */
package app.optional;

import billing.BillingBinding;

public final class OptionalHolder {
    public static final OptionalHolder EMPTY = new OptionalHolder(null);
    public final BillingBinding value;

    public OptionalHolder(BillingBinding binding) {
        this.value = binding;
    }
}
