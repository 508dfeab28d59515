package unnamed;

import kotlin.text.StringsKt;

/** String checks of the Kotlin library. */
public final class TextChecks {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
