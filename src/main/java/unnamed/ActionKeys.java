/*
 * Wraps Compose's click semantics action in a SemanticsKey and exposes it as a shared constant.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;

/**
 * Semantics action keys.
 */
public final class ActionKeys {
    public static final SemanticsKey CLICK = new SemanticsKey(SemanticsActions.INSTANCE.getOnClick());

    private ActionKeys() {
    }
}
