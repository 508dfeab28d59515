package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * A Kotlin when with no matching branch.
 */
public final class WhenErrors {
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
