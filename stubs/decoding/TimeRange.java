// Stand-in for a media3 time range that media/TimelineIndex adds.
package decoding;

public interface TimeRange {}
