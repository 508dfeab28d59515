/*
 * join appends each part with StringBuilder.append, so a null part becomes the text "null".
 * builderOf returns a new builder already holding that joined text.
 */
package unnamed;

/** String building as the compiled string templates call it. */
public final class StringConcat {
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder builderOf(Object... parts) {
        return new StringBuilder(join(parts));
    }

    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
