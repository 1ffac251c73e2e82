/*
 * Sequence type that also offers drop, which returns another Sequence for a count.
 */
package app.sequence;

public interface DroppableSequence extends Sequence
{
    Sequence drop(int n);
}
