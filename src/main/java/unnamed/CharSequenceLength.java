package unnamed;

import kotlin.text.StringsKt;

public final class CharSequenceLength {
    // The text after the last delimiter, or all of it when there is none
    public static String afterLast(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
