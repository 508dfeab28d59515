/*
 * Forwards Compose widget and modifier calls to TerminalUtilsUi. UiModifier arguments are
 * unwrapped first, and modifiers that come back are wrapped again. The static helpers cover
 * backgrounds, an icon button, a divider, key handling, a remembered scroll position, a scroll
 * indicator and a context menu. Instances are an OpenDocument contract that carries a kind tag.
 * Each composable call passes 0 as its changed mask.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

/**
 * One holder of background, IconButton, HorizontalDivider, onKeyEvent and the app's context-menu
 * pieces. As an object it is the document picker contract (OpenDocument) the settings page uses.
 */
public final class Widgets extends ActivityResultContracts.OpenDocument {
    public final int kind;

    public Widgets(int kind) {
        this.kind = kind;
    }

    public static UiModifier background(UiModifier modifier, long color, Shape shape) {
        return new UiModifier(TerminalUtilsUi.backgroundOf(UiModifier.unwrap(modifier), color, shape));
    }

    public static UiModifier backgroundColor(UiModifier modifier, long color) {
        // Same path as background, but TerminalUtilsUi.backgroundOf receives a null shape.
        return new UiModifier(TerminalUtilsUi.backgroundOf(UiModifier.unwrap(modifier), color, null));
    }

    // IconButton(onClick, modifier, content); bit 1 of defaults leaves the modifier out.
    public static void iconButton(Fn0 onClick, UiModifier modifier, boolean enabled, Object colors, Object source,
            Function2 content, UiComposer composer, int changed, int defaults) {
        // Worked example: defaults 3 has the 2 bit set, so the modifier becomes null. Defaults 1
        // does not, so the given modifier is used.
        TerminalUtilsUi.IconButtonView(onClick, UiModifier.unwrap((defaults & 2) != 0 ? null : modifier), content,
                composer, 0);
    }

    public static void divider(UiModifier modifier, float thickness, long color, UiComposer composer, int changed,
            int defaults) {
        TerminalUtilsUi.DividerView(color, composer, 0);
    }

    public static UiModifier onKeyHandler(UiModifier modifier, Fn1 handler) {
        return new UiModifier(TerminalUtilsUi.onKeyEventOf(UiModifier.unwrap(modifier), handler));
    }

    /**
     * One ScrollPos per call site. On the first composition the slot holds the
     * ComposerConsts.empty marker, so a new ScrollPos is created and stored. Later recompositions
     * get that same object back.
     */
    public static ScrollPos rememberScroll(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConsts.empty) {
            remembered = new ScrollPos();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollPos) remembered;
    }

    public static void scrollIndicator(ScrollPos position, int row, boolean atBottom, float top, float bottom,
            float rowHeight, UiComposer composer, int changed, int defaults) {
        TerminalUtilsUi.ScrollIndicatorView(position, row, atBottom, top, bottom, rowHeight, composer, 0);
    }

    public static void contextMenu(boolean shown, MenuActions actions, Fn0 onDismiss, UiComposer composer, int changed) {
        TerminalUtilsUi.ContextMenuView(shown, actions, onDismiss, null, composer, 0);
    }
}
