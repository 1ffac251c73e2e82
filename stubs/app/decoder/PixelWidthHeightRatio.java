package app.decoder;

/**
 * Stand-in for the player library's decoder counters: buffers dropped and rendered.
 */
public final class PixelWidthHeightRatio {
    public int droppedBuffers;
    public int renderedBuffers;
}
