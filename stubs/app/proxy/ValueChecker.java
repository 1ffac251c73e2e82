// Stand-in for kotlinx.serialization's kind base, as the copied kinds name it; the int is its
// merged-class case.
// Kept: the real SerialKind is sealed, with no constructor a Java class can call, and holds no int.
package app.proxy;

public abstract class ValueChecker {
    public final int kind;

    public ValueChecker(int kind) {
        this.kind = kind;
    }
}
