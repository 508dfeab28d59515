/*
 * Wraps the library's role semantics key so a ValueSink can take it, and addRole writes a role
 * value under that key into a given sink.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

/**
 * Semantics properties the clickable node writes.
 */
public final class SemanticsUtils {
    public static final SemanticsKey ROLE = new SemanticsKey(SemanticsProperties.INSTANCE.getRole());

    public static final PropertyRef[] keys = { new PropertyRef("role") };

    private SemanticsUtils() {
    }

    public static void addRole(ValueSink sink, int role) {
        sink.accept(ROLE, role);
    }
}
