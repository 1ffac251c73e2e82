// Stand-in for kotlin.collections.EmptyIterator (internal to the Kotlin library): an iterator with
// no elements.
package util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public enum EmptyIterator implements Iterator {
    INSTANCE;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
