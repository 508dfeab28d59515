package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** R8's merge of the layout node setters and Alignment.Companion. */
public final class r60 {
    public final z31 f(z31 modifier, ah alignment) {
        return z31.of(BoxScopeInstance.INSTANCE.align(z31.unwrap(modifier), alignment.getA()));
    }

    // BoxScopeInstance: f aligns a child in its Box
    public static final r60 s = new r60();
    public static final ah e = ah.of(Alignment.Companion.getTopStart());
    // The left-edge strip's place (guess: centred on the start edge)
    public static final ah h = ah.of(Alignment.Companion.getCenterStart());
    public static final zg n = zg.of(Alignment.Companion.getTop());
    public static final zg o = zg.of(Alignment.Companion.getCenterVertically());
    public static final yg p = yg.of(Alignment.Companion.getStart());
    public static final as w = new as(ComposeUiNode.Companion.getSetModifier());
    public static final as x = new as(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final as y = new as(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final as z = new as(ComposeUiNode.Companion.getSetCompositeKeyHash());
}
