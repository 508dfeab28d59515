package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Diagnostics {
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // A case that cannot happen.
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
