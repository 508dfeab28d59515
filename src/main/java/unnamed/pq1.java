package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** R8's outlined `throw NoWhenBranchMatchedException()` of an exhaustive when. */
public final class pq1 {
    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
