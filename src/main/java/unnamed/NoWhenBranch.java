package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The shared `throw NoWhenBranchMatchedException()` of an exhaustive when. */
public final class NoWhenBranch {
    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
