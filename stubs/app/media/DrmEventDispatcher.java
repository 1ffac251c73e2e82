// Stand-in for media3's DrmSessionEventListener.EventDispatcher.
package app.media;

public interface DrmEventDispatcher {}
