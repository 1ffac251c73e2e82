// Stand-in for kotlinx.coroutines' flow slot, as the copied flow internals name it.
package app.flow2;

public abstract class SlotOwner {}
