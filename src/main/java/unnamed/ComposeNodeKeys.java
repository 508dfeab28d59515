/*
 * Holds wrapped ComposeUiNode setters for a layout node's modifier, composite key hash,
 * composition locals and measure policy. These are applied when a node is emitted. The file also
 * holds the CenterVertically and Start alignments.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** The layout node setters and the two alignments the settings pages lay out with. */
public final class ComposeNodeKeys {
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final NodeSetter SET_KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter SET_LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    /**
     * CenterVertically is a vertical alignment. START_ALIGNMENT below is the horizontal Start
     * alignment.
     */
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final HorizontalAlignment START_ALIGNMENT = new HorizontalAlignment(Alignment.Companion.getStart());
}
