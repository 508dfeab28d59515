/*
 * Throws Kotlin's NoWhenBranchMatchedException each time raise is called, so it never returns.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class UnreachableCase {
    public static void raise() {
        throw new NoWhenBranchMatchedException();
    }
}
