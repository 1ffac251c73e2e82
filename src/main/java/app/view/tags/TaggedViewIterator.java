/*
 * Keeps a cursor over an EntryStore held in owner, checks the store's modCount to fail fast on
 * outside changes, and lets remove delete the last returned entry. Other helpers read the same
 * fields their own way: setTagCompat treats lastReturned as an SDK level, cursor as a tag key and
 * owner as a Class, and readShortAt treats owner as a ByteBuffer. Subclasses supply tag get, set
 * and equality.
 */
package app.view.tags;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import compat.ContentCommitter;
import compat.ViewDelegate;
import support.SharedHolder;

public abstract class TaggedViewIterator {
    public int lastReturned;
    public Object owner;
    public int expectedModCount;
    public int cursor;

    /**
     * Creates the shared SharedHolder the first time any instance is built this way; the int
     * constructor skips this.
     */
    public TaggedViewIterator() {
        if (SharedHolder.instance == null) {
            SharedHolder.instance = new SharedHolder(27);
        }
    }

    public abstract boolean valuesEqual(Object obj, Object obj2);

    public abstract Object getTagValue(View view);

    public abstract void setTagValue(View view, Object obj);

    public boolean hasNext() {
        return this.cursor < ((EntryStore) this.owner).length;
    }

    /**
     * Needs a prior next(): lastReturned -1 means there is no current entry. Resetting it makes a
     * second remove throw, and copying modCount keeps this iterator's own removal from tripping
     * the comodification check.
     */
    public void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        EntryStore store = (EntryStore) this.owner;
        store.checkMutable();
        store.removeEntryAt(this.lastReturned);
        this.lastReturned = -1;
        this.expectedModCount = store.modCount;
    }

    // Below the minimum SDK the value is kept as a view tag and a content change is announced.
    public void setTagCompat(View view, Object value) {
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            setTagValue(view, value);
        } else {
            Object current;
            if (Build.VERSION.SDK_INT >= this.lastReturned) {
                current = getTagValue(view);
            } else {
                current = view.getTag(this.cursor);
                // A tag that is not an instance of the Class in owner counts as no value.
                if (!((Class) this.owner).isInstance(current)) {
                    current = null;
                }
            }
            // The tag is written and the change announced only when valuesEqual says the new value
            // differs; a delegate is installed first if the view has none.
            if (!valuesEqual(current, value)) {
                ViewDelegate delegate = ContentCommitter.getDelegate(view);
                ContentCommitter.setDelegate(view, delegate == null ? new ViewDelegate() : delegate);
                view.setTag(this.cursor, value);
                ContentCommitter.notifyContentChanged(view, this.expectedModCount);
            }
        }
    }

    /**
     * Positions at or beyond expectedModCount read as 0; others read a short at lastReturned plus
     * the position.
     */
    public int readShortAt(int poolPosition) {
        if (poolPosition < this.expectedModCount) {
            return ((ByteBuffer) this.owner).getShort(this.lastReturned + poolPosition);
        }
        return 0;
    }

    /**
     * Advances cursor past slots whose presence value is negative, stopping at the first present
     * slot or the end.
     */
    public void skipRemoved() {
        while (true) {
            int i = this.cursor;
            EntryStore store = (EntryStore) this.owner;
            if (i >= store.length || store.presence[i] >= 0) {
                return;
            } else {
                this.cursor = i + 1;
            }
        }
    }

    public void checkForComodification() {
        if (((EntryStore) this.owner).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public TaggedViewIterator(int i) {}
}
