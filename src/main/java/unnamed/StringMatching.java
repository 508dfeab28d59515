/*
 * A static Java entry point that forwards its arguments unchanged to StringsKt.startsWith.
 */
package unnamed;

import kotlin.text.StringsKt;

// Kotlin's String.startsWith(prefix, ignoreCase).
public final class StringMatching {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
