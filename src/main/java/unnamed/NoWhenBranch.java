package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The shared `throw NoWhenBranchMatchedException()` of an exhaustive when. */
public final class NoWhenBranch {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
