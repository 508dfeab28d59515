package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's Result helpers.
 */
public final class ResultChecks {
    // Throws the error a failed Result holds (how a resumed coroutine checks its result).
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // The failed Result that runCatching makes of an error.
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
