// Stand-in for a library's scope over an unmodifiable entry list.
package app.util;

import java.util.List;

public final class Scope {
    public final List entries;

    public Scope(List entries) {
        this.entries = entries;
    }
}
