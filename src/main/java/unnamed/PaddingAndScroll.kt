package unnamed

import android.graphics.Typeface
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

/**
 * Padding and scroll helpers. B, C, D and E are the theme page's colour fields'
 * labels and G the colour search dialog's title: composable singletons. B, C and D are
 * SessionSettingsContent cases 27, 28 and 29 (error, status and text colour); E's and G's bodies
 * are not in the code, so they stay unset and those show no label.
 */
object PaddingAndScroll {
    // Modifier.alpha
    @JvmStatic fun n(modifier: ModifierRef, alpha: Float): ModifierRef = ModifierRef.of(modifier.m.alpha(alpha))

    @JvmField val B: ComposableSlot? = label(27)
    @JvmField val C: ComposableSlot? = label(28)
    @JvmField val D: ComposableSlot? = label(29)
    @JvmField val E: ComposableSlot? = null
    @JvmField val G: ComposableSlot? = null

    // A SessionSettingsContent slot as a composable lambda (the slots cast the composer to Composer).
    private fun label(slot: Int) = ComposableSlot(slot, false, { c: Any?, changed: Any? ->
        SessionSettingsContent(slot).invoke(Composer(c as androidx.compose.runtime.Composer), changed) })

    // Modifier.padding(PaddingValues): the Scaffold's inner padding
    @JvmStatic fun F(modifier: ModifierRef, padding: PaddingValues): ModifierRef = ModifierRef.of(modifier.m.padding(padding))

    // padding(start, top, end, bottom); mask bits 0-3 leave that side at its default 0
    @JvmStatic fun J(modifier: ModifierRef, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierRef =
        ModifierRef.of(modifier.m.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp))

    @JvmStatic fun G(modifier: ModifierRef, all: Float): ModifierRef = ModifierRef.of(modifier.m.padding(all.dp))

    // Mask bit 0 leaves the horizontal padding at its default 0.
    @JvmStatic fun I(modifier: ModifierRef, horizontal: Float, vertical: Float, defaults: Int): ModifierRef =
        ModifierRef.of(modifier.m.padding(horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp, vertical = vertical.dp))

    @JvmStatic fun K(composer: ComposerBridge): ScrollState = emitState(composer) { rememberScrollState() }

    @JvmStatic fun L(modifier: ModifierRef, state: ScrollState, reverseScrolling: Boolean): ModifierRef =
        ModifierRef.of(modifier.m.horizontalScroll(state, reverseScrolling = reverseScrolling))

    // The split divider (its drag hands (dy, screen height) to onDrag)
    @JvmStatic fun i(onDrag: TwoArgCallback, onDragStart: NoArgCallback, onDragEnd: NoArgCallback, composer: ComposerBridge, changed: Int) =
        emit(composer) { SplitDivider(onDrag, onDragStart, onDragEnd) }

    // The split session's pane; onKey, onText, onImeChange, selectedIndex, onSwap, onMaximize and
    // onHideKeyboard are the key bar's and toolbar's, which the screen draws under it.
    @JvmStatic fun j(
        weight: ModifierRef, splitId: String, screen: TerminalScreen?, revision: Int, theme: TerminalColors, typeface: Typeface, fontSize: Float,
        focused: Boolean, onFocus: NoArgCallback, onKey: OneArgCallback, onText: OneArgCallback, onClose: NoArgCallback, onImeChange: OneArgCallback, selectedIndex: Int,
        imeShown: Boolean, onScroll: NoArgCallback, onScrollEnd: NoArgCallback, onScrollBy: Fn3, scrollback: Int, onSwap: OneArgCallback,
        onMaximize: OneArgCallback, menu: MenuActions, onShowKeyboard: NoArgCallback, onHideKeyboard: NoArgCallback, inputEnabled: Boolean, onTap: OneArgCallback,
        compact: Boolean, dragging: Boolean, onMouse: Fn3, cursorVisible: Boolean, composer: ComposerBridge, changed: Int,
    ) = emit(composer) {
        SplitPane(weight, splitId, screen, revision, theme, typeface, fontSize, focused, onFocus, onClose, imeShown,
            onScroll, onScrollEnd, onScrollBy, scrollback, menu, onShowKeyboard, inputEnabled, onTap, compact, dragging,
            onMouse, cursorVisible)
    }

    // The pane's two-finger gesture (twoFingerGesture) for FlingAnimationCoroutine, started on its
    // continuation: the result, or COROUTINE_SUSPENDED. The scope is not needed by it.
    @JvmStatic fun m(
        pointerScope: AwaitPointerEventScope?, event: PointerEvent, fontSize: MutableStateRef, scope: CoroutineScopeRef, onZoom: OneArgCallback,
        onScroll: OneArgCallback, setPreview: OneArgCallback, preview: NoArgCallback, continuation: Continuation<Any?>,
    ): Any? {
        val gesture: suspend AwaitPointerEventScope.() -> Unit = {
            twoFingerGesture(event, fontSize, onZoom, onScroll, setPreview, preview)
        }
        return gesture.startCoroutineUninterceptedOrReturn(pointerScope!!, continuation)
    }
}
