/*
 * IOException that wraps a cause and carries an integer error code for callers to read.
 */
package media.drm;

import java.io.IOException;

public final class CodedIOException
    extends IOException {

    public final int errorCode;

    public CodedIOException(Throwable th, int errorCode) {
        super(th);
        this.errorCode = errorCode;
    }

}
