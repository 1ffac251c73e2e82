/*
 * Marker interface adding no members to Supplier.
 */
package app.optional;

import app.callback.Supplier;

public interface ExtendedListener extends Supplier {}
