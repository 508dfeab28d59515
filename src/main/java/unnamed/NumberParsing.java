/*
 * Gives Java callers Kotlin's parsers that return null rather than throwing for text that is not a
 * number.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class NumberParsing {
    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long toLongOrNull(String text, int radix) {
        return StringsKt.toLongOrNull(text, radix);
    }
}
