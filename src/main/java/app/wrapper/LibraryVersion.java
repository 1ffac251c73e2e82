/*
 * Immutable value that pairs a library name with a version string. equals compares both fields,
 * and hashCode mixes both, so instances with equal name and version are equal and hash alike;
 * toString prints both fields.
 */
package app.wrapper;

import app.text.AppendUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // Only version is checked; a null version throws NullPointerException from the
        // constructor.
        if (str2 != null) {
            this.version = str2;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Mixes the two string hashes with the constant 1000003. Int multiplication wraps on
        // overflow, and the result stays consistent with equals because it uses the same two
        // fields.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003)) ^ this.version.hashCode());
    }

    @Override
    public final String toString() {
        return AppendUtils.appendAndBuild(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
