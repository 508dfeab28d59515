package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's Result helpers, as the decompiled code calls them.
 */
public final class ResultChecks {
    // The failed Result that runCatching makes of an error.
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
