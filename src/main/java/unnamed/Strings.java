/*
 * Gives Java code Kotlin's isBlank for a String: true when it is empty or holds only whitespace.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * CharSequence.isBlank.
 */
public final class Strings {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
