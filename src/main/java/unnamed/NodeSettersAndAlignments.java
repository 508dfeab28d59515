/*
 * Holds the layout node property setters and the alignments the UI code uses, plus a shared
 * instance through which f is called. The setters wrap ComposeUiNode's companion setters, and the
 * vertical and horizontal alignments are wrapped in their Ref types. All are created once, when
 * the class loads.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** The layout node setters, Alignment.Companion's values and BoxScope's align. */
public final class NodeSettersAndAlignments {
    /**
     * Unwraps the modifier, adds Box's align with the given alignment, then wraps the result again
     * for callers.
     */
    public final ModifierRef f(ModifierRef modifier, Alignment alignment) {
        return ModifierRef.of(BoxScopeInstance.INSTANCE.align(ModifierRef.unwrap(modifier), alignment));
    }

    // BoxScopeInstance: f aligns a child in its Box
    public static final NodeSettersAndAlignments s = new NodeSettersAndAlignments();
    public static final Alignment e = Alignment.Companion.getTopStart();
    // The left-edge strip's place (guess: centred on the start edge)
    public static final Alignment h = Alignment.Companion.getCenterStart();
    public static final VerticalAlignmentRef n = VerticalAlignmentRef.of(Alignment.Companion.getTop());
    public static final VerticalAlignmentRef o = VerticalAlignmentRef.of(Alignment.Companion.getCenterVertically());
    public static final HorizontalAlignmentRef p = HorizontalAlignmentRef.of(Alignment.Companion.getStart());
    /**
     * Modifier, composition locals, measure policy and key hash setters, each fetched once from
     * ComposeUiNode's companion.
     */
    public static final LayoutNodeSetter w = new LayoutNodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final LayoutNodeSetter x = new LayoutNodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final LayoutNodeSetter y = new LayoutNodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final LayoutNodeSetter z = new LayoutNodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
}
