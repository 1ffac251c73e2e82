/*
 * Abstract operations for adding a SlotOwner and taking its continuation slots.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public abstract class SlotPool {

    public abstract Continuation[] takeSlots(SlotOwner slot);

    public abstract boolean tryAdd(SlotOwner slot);

}
