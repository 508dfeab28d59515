/*
 * Builds each Compose alignment and ComposeUiNode setter once, wrapped in the app's own types, as
 * static constants the UI code shares. The instance boxScope carries align, which unwraps the
 * given UiModifier, applies BoxScopeInstance.align and wraps the result again, so a chain stays a
 * UiModifier.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * One holder of alignments, the node setters and the Box scope TerminalUtils uses.
 */
public final class UiConstants {
    public static final HorizontalAlign alignStart = new HorizontalAlign(Alignment.Companion.getStart());
    public static final BoxAlign alignTopStart = new BoxAlign(Alignment.Companion.getTopStart());
    public static final BoxAlign alignBottomEnd = new BoxAlign(Alignment.Companion.getBottomEnd());
    public static final BoxAlign alignCenter = new BoxAlign(Alignment.Companion.getCenter());
    public static final VerticalAlign alignCenterVertically = new VerticalAlign(
            Alignment.Companion.getCenterVertically());
    public static final VerticalAlign alignTop = new VerticalAlign(Alignment.Companion.getTop());
    /**
     * The four setters come from ComposeUiNode.Companion, and each is wrapped once here so every
     * caller gets the same SwitchFn object.
     */
    public static final SwitchFn setMeasurePolicy = new SwitchFn(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final SwitchFn setLocalMap = new SwitchFn(
            ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final SwitchFn setKeyHash = new SwitchFn(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final SwitchFn setModifier = new SwitchFn(ComposeUiNode.Companion.getSetModifier());
    // BoxScope.align for children of a Box.
    public static final UiConstants boxScope = new UiConstants();

    public UiModifier align(UiModifier modifier, Alignment alignment) {
        // A null modifier unwraps to the empty Modifier, so align then starts a fresh chain.
        return new UiModifier(BoxScopeInstance.INSTANCE.align(UiModifier.unwrap(modifier), alignment));
    }
}
