/*
 * Pairs an item list with an int kind; getItems hands back that same list object for every kind,
 * because kind 0 and all other values share one branch.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class KindedList {
    public final int kind;
    public final ArrayList items;

    public KindedList(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    public final List getItems() {
        switch (this.kind) {
            case 0:
            default:
                return this.items;
        }
    }
}
