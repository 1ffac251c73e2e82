/*
 * Minimal sequence contract: one method that yields a raw Iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence
{
    Iterator iterator();
}
