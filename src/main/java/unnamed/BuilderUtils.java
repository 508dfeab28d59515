package unnamed;

import kotlin.text.StringsKt;

/** StringBuilder helpers of the Kotlin library, as the emulator calls them. */
public final class BuilderUtils {
    public static StringBuilder clear(StringBuilder builder) {
        return StringsKt.clear(builder);
    }
}
