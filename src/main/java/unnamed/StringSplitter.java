package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin library, as the code calls them; the masks leave the defaults. */
public final class StringSplitter {
    // Splits at any of the delimiters, with no limit
    public static List split(String text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static int indexOf(String text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean contains(String text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean startsWith(CharSequence text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
