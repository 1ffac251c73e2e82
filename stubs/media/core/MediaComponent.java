// Stand-in for a media3 type that media/drm/DeviceQuirks implements.
package media.core;

public interface MediaComponent {}
