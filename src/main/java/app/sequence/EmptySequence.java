/*
 * Shared empty sequence: drop returns the same singleton for any count, including negative ones,
 * and iteration always hands out the shared EmptyIterator instance.
 */
package app.sequence;

import java.util.Iterator;

import util.EmptyIterator;

public final class EmptySequence implements Sequence, DroppableSequence
{
    public static final EmptySequence INSTANCE = new EmptySequence();
    
    @Override public final Sequence drop(final int n)
    {
        return EmptySequence.INSTANCE;
    }
    
    @Override public final Iterator iterator()
    {
        return EmptyIterator.INSTANCE;
    }
}
