// Stand-in for Google datatransport's Priority.
package transport.event;

public enum EventPriority { DEFAULT, VERY_LOW, HIGHEST }
