// Stand-in for okio's AsyncTimeout, whose timedOut() runs when the deadline passes.
package app.bytes;

public abstract class Timeout extends okio.AsyncTimeout {}
