/*
 * Two NameKind constants built directly on ValueChecker, both with argument 24.
 */
package app.kinds;

import app.proxy.ValueChecker;

public final class NameKind extends ValueChecker {
    public static final NameKind NAME_ONE = new NameKind(24);
    public static final NameKind NAME_TWO = new NameKind(24);

    public NameKind(int i) {
        super(i);
    }
}
