package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/**
 * Resolves composed modifiers against the composition (materializeModifier).
 */
public final class Modifiers {
    // Visits the node's ancestors carrying key, nearest first, while the visitor returns true.
    public static void dispatch(NodeDelegator node, Object key, kotlin.jvm.functions.Function1 visitor) {
        for (NodeDelegator parent = node.parent; parent != null; parent = parent.parent) {
            if (key.equals(parent.traverseKey) && !Boolean.TRUE.equals(visitor.invoke(parent))) {
                return;
            }
        }
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return new UiModifier(ComposedModifierKt.materializeModifier(composer, UiModifier.unwrap(modifier)));
    }
}
