/*
 * Fixed file suffixes whose string form is the suffix itself, leading dot included.
 */
package app.cache;

public enum FileExtension {

    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
