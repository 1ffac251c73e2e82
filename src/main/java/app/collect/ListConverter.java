package app.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands a collection on as the list type a holder or adapter keeps.
 */
public final class ListConverter {
    private ListConverter() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List asList(Collection items) {
        if (items instanceof List) {
            return (List) items;
        }
        return items == null ? new ArrayList() : new ArrayList(items);
    }

    /** The same items as an ArrayList: the list itself when it is one, else a copy. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList toArrayList(Collection items) {
        if (items instanceof ArrayList) {
            return (ArrayList) items;
        }
        return items == null ? new ArrayList() : new ArrayList(items);
    }

    @SuppressWarnings("rawtypes")
    public static ArrayList convert(Collection items) {
        return toArrayList(items);
    }
}
