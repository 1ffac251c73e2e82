// Stand-in for androidx.arch's merged task-executor class (the int picks its case), as the copied
// files name it.
package app.dispatch;

public final class DispatchRunner {
    public final int kind;

    public DispatchRunner(int kind) {
        this.kind = kind;
    }
}
