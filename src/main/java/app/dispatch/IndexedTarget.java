/*
 * Immutable pair of an InstallButtonState and an int index, both fixed by the constructor.
 */
package app.dispatch;

public final class IndexedTarget {
    public final int index;
    public final InstallButtonState target;

    public IndexedTarget(InstallButtonState target, int index){
        this.index = index;
        this.target = target;
    }
}
