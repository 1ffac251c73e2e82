/*
 * Checked exception with no message, used as the cause when a format needs DRM that is not
 * supported.
 */
package media.drm;

public final class DrmNotSupportedException
    extends Exception {

}
