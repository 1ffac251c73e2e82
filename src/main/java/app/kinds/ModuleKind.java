/*
 * Holds four shared ModuleKind constants. All are constructed with 24, so the argument does not
 * distinguish them.
 */
package app.kinds;

public final class ModuleKind extends BaseModuleKind {
    public static final ModuleKind MODULE_ONE = new ModuleKind(24);
    public static final ModuleKind MODULE_TWO = new ModuleKind(24);
    public static final ModuleKind MODULE_THREE = new ModuleKind(24);
    public static final ModuleKind MODULE_FOUR = new ModuleKind(24);

    public ModuleKind(int i) {
        super(i);
    }
}
