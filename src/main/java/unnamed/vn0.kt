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
 * R8's merge of padding and scroll helpers. B, C, D and E are the theme page's colour fields'
 * labels and G the colour search dialog's title: composable singletons. B, C and D are
 * SessionSettingsContent cases 27, 28 and 29 (error, status and text colour); E's and G's bodies
 * are not in the code, so they stay unset and those show no label.
 */
object vn0 {
    // Modifier.alpha
    @JvmStatic fun n(modifier: z31, alpha: Float): z31 = z31.of(modifier.m.alpha(alpha))

    @JvmField val B: pr? = label(27)
    @JvmField val C: pr? = label(28)
    @JvmField val D: pr? = label(29)
    @JvmField val E: pr? = null
    @JvmField val G: pr? = null

    // A SessionSettingsContent slot as a composable lambda (the slots cast the composer to Composer).
    private fun label(slot: Int) = pr(slot, false, { c: Any?, changed: Any? ->
        SessionSettingsContent(slot).invoke(Composer(c as androidx.compose.runtime.Composer), changed) })

    // Modifier.padding(PaddingValues): the Scaffold's inner padding
    @JvmStatic fun F(modifier: z31, padding: PaddingValues): z31 = z31.of(modifier.m.padding(padding))

    // padding(start, top, end, bottom); mask bits 0-3 leave that side at its default 0
    @JvmStatic fun J(modifier: z31, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): z31 =
        z31.of(modifier.m.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp))

    @JvmStatic fun G(modifier: z31, all: Float): z31 = z31.of(modifier.m.padding(all.dp))

    // Mask bit 0 leaves the horizontal padding at its default 0.
    @JvmStatic fun I(modifier: z31, horizontal: Float, vertical: Float, defaults: Int): z31 =
        z31.of(modifier.m.padding(horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp, vertical = vertical.dp))

    @JvmStatic fun K(composer: zg0): ScrollState = emitState(composer) { rememberScrollState() }

    @JvmStatic fun L(modifier: z31, state: ScrollState, reverseScrolling: Boolean): z31 =
        z31.of(modifier.m.horizontalScroll(state, reverseScrolling = reverseScrolling))

    // The split divider (its drag hands (dy, screen height) to onDrag)
    @JvmStatic fun i(onDrag: hg0, onDragStart: sf0, onDragEnd: sf0, composer: zg0, changed: Int) =
        emit(composer) { SplitDivider(onDrag, onDragStart, onDragEnd) }

    // The split session's pane; onKey, onText, onImeChange, selectedIndex, onSwap, onMaximize and
    // onHideKeyboard are the key bar's and toolbar's, which the screen draws under it.
    @JvmStatic fun j(
        weight: z31, splitId: String, screen: fc2?, revision: Int, theme: qc2, typeface: Typeface, fontSize: Float,
        focused: Boolean, onFocus: sf0, onKey: dg0, onText: dg0, onClose: sf0, onImeChange: dg0, selectedIndex: Int,
        imeShown: Boolean, onScroll: sf0, onScrollEnd: sf0, onScrollBy: Fn3, scrollback: Int, onSwap: dg0,
        onMaximize: dg0, menu: h41, onShowKeyboard: sf0, onHideKeyboard: sf0, inputEnabled: Boolean, onTap: dg0,
        compact: Boolean, dragging: Boolean, onMouse: Fn3, cursorVisible: Boolean, composer: zg0, changed: Int,
    ) = emit(composer) {
        SplitPane(weight, splitId, screen, revision, theme, typeface, fontSize, focused, onFocus, onClose, imeShown,
            onScroll, onScrollEnd, onScrollBy, scrollback, menu, onShowKeyboard, inputEnabled, onTap, compact, dragging,
            onMouse, cursorVisible)
    }

    // The pane's two-finger gesture (twoFingerGesture) for FlingAnimationCoroutine, started on its
    // continuation: the result, or COROUTINE_SUSPENDED. The scope is not needed by it.
    @JvmStatic fun m(
        pointerScope: AwaitPointerEventScope?, event: PointerEvent, fontSize: v71, scope: ax, onZoom: dg0,
        onScroll: dg0, setPreview: dg0, preview: sf0, continuation: Continuation<Any?>,
    ): Any? {
        val gesture: suspend AwaitPointerEventScope.() -> Unit = {
            twoFingerGesture(event, fontSize, onZoom, onScroll, setPreview, preview)
        }
        return gesture.startCoroutineUninterceptedOrReturn(pointerScope!!, continuation)
    }
}
