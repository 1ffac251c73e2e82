// Stand-in for media3's PlayerId.
package player;

public interface PlayerToken {}
