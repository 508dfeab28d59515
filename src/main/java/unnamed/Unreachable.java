/*
 * Throws NoWhenBranchMatchedException, for a when branch no value should reach.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
