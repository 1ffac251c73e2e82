/*
 * Holds a raw HashSet in a final public field that the constructor sets once.
 */
package app.collect;

import java.util.HashSet;

public final class SetHolder {
    public final HashSet items;

    public SetHolder(HashSet items) {
        this.items = items;
    }
}
