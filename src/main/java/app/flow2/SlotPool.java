package app.flow2;

import app.coroutines.Continuation;

public abstract class SlotPool {

    public abstract Continuation[] takeSlots(SlotOwner slot);

    public abstract boolean tryAdd(SlotOwner slot);

}
