package R8;

/**
 * What the issue report shows of an attached file: its name.
 */
public class AttachmentInfo {
    /**
     * File name of the attachment (display name for a content uri).
     */
    public String path;
}
