package support;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files for a list; kind 10 puts the newest (last modified) first.
 */
public final class SortComparator implements Comparator<File> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
