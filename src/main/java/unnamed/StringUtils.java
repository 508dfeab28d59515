package unnamed;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin library, as TerminalPalette calls them. */
public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
