// Stand-in for a layout library's alignment mode (its ordinal picks start, centre or end).
package U6;

public enum OffsetMode { START, CENTER, END }
