package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * The layout node setters (ComposeUiNode's) and the alignments the key bar's rows and column
 * lay out with: keys centred vertically in a row, the column's children at the start.
 */
public final class ContextKey {
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment.Vertical VERTICAL_ALIGNMENT = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal HORIZONTAL_ALIGNMENT = Alignment.Companion.getStart();
    // The key a node's scope carries its ScopeJob under (InputNode.cancelPress).
    public static final kotlin.coroutines.CoroutineContext.Key<ScopeJob> DISPATCHER = ScopeJob.KEY;
}
