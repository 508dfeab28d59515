package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Appends one element the way joinToString does: through the transform if there is one, else
 * as text.
 */
public final class TextAppender {
    public static void appendElement(StringBuilder builder, Object element, Function1 transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(element.toString());
        }
    }
}
