package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

/**
 * A class representing a root scope.
 */
public final class RootScope {

    /**
     * Shared empty scope; its backing list is unmodifiable, so no caller can add entries to it.
     */
    public static final Scope emptyRoot;

    static {
        List list = Collections.emptyList();
        // a scope holds at most 32 entries
        if (list.size() > 32) {
            throw new IllegalStateException("Invalid size");
        }
        emptyRoot = new Scope(Collections.unmodifiableList(list));
    }

    public RootScope(Scope parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
