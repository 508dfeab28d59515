package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** R8's merge of the layout node setters and Alignment.Companion. */
public final class r60 {
    public static final zg n = zg.of(Alignment.Companion.getTop());
    public static final zg o = zg.of(Alignment.Companion.getCenterVertically());
    public static final yg p = yg.of(Alignment.Companion.getStart());
    public static final as w = new as(ComposeUiNode.Companion.getSetModifier());
    public static final as x = new as(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final as y = new as(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final as z = new as(ComposeUiNode.Companion.getSetCompositeKeyHash());
}
