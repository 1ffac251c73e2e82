/*
 * Shared constants: a reusable zero-length continuation array and two sentinel labels, NULL and
 * UNINITIALIZED.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import app.label.Label;

public abstract class Symbols {

    public static final Continuation[] EMPTY_SLOTS = new Continuation[0];

    public static final Label NULL_SYMBOL = new Label("NULL");

    public static final Label UNINITIALIZED_SYMBOL = new Label("UNINITIALIZED");

}
