package unnamed;

import kotlin.Result;

/**
 * Result.exceptionOrNull of a boxed result value.
 */
public final class ResultUtils {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
