/*
 * Java wrappers over Kotlin's startsWith and toIntOrNull.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextUtil {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Gives null rather than throwing when text isn't a number in radix.
     */
    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
