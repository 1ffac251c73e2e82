// Stand-in for kotlin.sequences' DropSequence iterator: the source's elements after the first
// offset ones.
package app.sequence;

import java.util.Iterator;

public final class OffsetIterator implements Iterator {
    public final Iterator source;
    public int left;

    public OffsetIterator(OffsetSequence sequence) {
        this.source = sequence.source.iterator();
        this.left = sequence.offset;
    }

    private void skip() {
        while (left > 0 && source.hasNext()) {
            source.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        return source.hasNext();
    }

    @Override
    public Object next() {
        skip();
        return source.next();
    }
}
