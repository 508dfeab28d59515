/*
 * Holds Compose's disabled and focused semantics keys as shared SemanticsKey constants.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

/**
 * Semantics property keys.
 */
public final class PropertyKeys {
    public static final SemanticsKey DISABLED = new SemanticsKey(SemanticsProperties.INSTANCE.getDisabled());

    public static final SemanticsKey FOCUSED = new SemanticsKey(SemanticsProperties.INSTANCE.getFocused());

    /**
     * No instances; only the static keys are used.
     */
    private PropertyKeys() {
    }
}
