/*
 * Mutable holder pairing a long timestamp with an int count.
 */
package app.model;

public final class Checkpoint {
    public long timestamp;
    public int count;

    public Checkpoint() {
    }
}
