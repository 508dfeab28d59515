/*
 * Static pass-throughs to kotlin.text.StringsKt, each returning the library result unchanged.
 */
package unnamed;

import kotlin.text.StringsKt;

/** String and number helpers of the Kotlin library, as the emulator calls them. */
public final class IntParser {
    /**
     * Returns null instead of throwing when text is not a valid number in radix; parseOrNull and
     * toIntOrNull behave identically.
     */
    public static Integer parseOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * count must not be negative, or the library throws IllegalArgumentException.
     */
    public static String repeat(String text, int count) {
        return StringsKt.repeat(text, count);
    }
}
