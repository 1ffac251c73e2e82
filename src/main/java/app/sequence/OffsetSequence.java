/*
 * Sequence that stores a source and an offset, rejects a negative offset in its constructor, and
 * iterates through an OffsetIterator that is built from this sequence.
 */
package app.sequence;

import java.util.Iterator;

public final class OffsetSequence implements Sequence, DroppableSequence
{
    public final Sequence source;
    public final int offset;
    
    public OffsetSequence(final Sequence source, final int offset)
    {
        this.source = source;
        this.offset = offset;
        
        if (offset < 0)
        {
            throw new IllegalArgumentException("count must be non-negative, but was " + offset + '.');
        }
    }
    
    @Override public final Sequence drop(final int n)
    {
        // A negative total means the sum overflowed
        int total = this.offset + n;
        // Offset 5 dropped by 3 gives OffsetSequence(source, 8); offset Integer.MAX_VALUE dropped
        // by 1 overflows, so this sequence is wrapped with offset 1 instead.
        return (total < 0) ? new OffsetSequence(this, n) : new OffsetSequence(this.source, total);
    }
    
    @Override public final Iterator iterator()
    {
        return new OffsetIterator(this);
    }
}
