// Stand-in for Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics).
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
