// Stand-in for a library's merged notifier class (the int picks its case) that the copied event hub
// builds.
package callbacks;

public final class Notifier {
    public final Object owner;
    public final int kind;

    public Notifier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
