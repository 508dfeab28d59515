/*
 * Opens a document through the platform picker by handing both the intent and the result to an
 * OpenDocument contract. Its statics give Java callers bridges to Compose: background and focus
 * modifiers, a remembered context-menu anchor, the scroll indicator and context menu from Widgets,
 * a divider and an icon button. Each modifier helper wraps the incoming ModifierRef's modifier and
 * returns a new ModifierRef.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * As an object, the document picker contract (kind 1, OpenDocument: the theme file);
 * its statics are background (t), HorizontalDivider (h) and IconButton (i).
 */
class DocumentPickerContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = ActivityResultContracts.OpenDocument()

    /**
     * The input must be an Array<String> of MIME types; anything else fails the cast with a
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input as Array<String>)

    /**
     * Gives the picked document's Uri, or null when the picker is cancelled.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    companion object {
        // background(colour) with the default rectangle shape
        @JvmStatic fun u(modifier: ModifierRef, color: Long): ModifierRef = ModifierRef.of(modifier.m.background(Color(color.toULong())))

        @JvmStatic fun E(modifier: ModifierRef, onFocusChanged: OneArgCallback): ModifierRef =
            ModifierRef.of(modifier.m.onFocusChanged { onFocusChanged.invoke(it) })

        // The context menu's anchor, remembered (Widgets.rememberScroll under the ContextMenuAnchor type)
        @JvmStatic fun G(composer: ComposerBridge): ContextMenuAnchor {
            var remembered = composer.O()
            // A new anchor is created only when the value read back equals SlotMarkers.a, and it
            // is then passed to composer.l0; otherwise the value read back is returned as the
            // anchor.
            if (remembered === SlotMarkers.a) {
                remembered = ContextMenuAnchor()
                composer.l0(remembered)
            }
            return remembered as ContextMenuAnchor
        }

        @JvmStatic fun n(position: ContextMenuAnchor, row: Int, atBottom: Boolean, top: Float, bottom: Float, rowHeight: Float,
            composer: ComposerBridge, changed: Int, defaults: Int) {
            Widgets.scrollIndicator(position, row, atBottom, top, bottom, rowHeight, UiComposer.of(composer.c), changed,
                defaults)
            composer.sync()
        }

        @JvmStatic fun l(shown: Boolean, actions: MenuActions, onDismiss: NoArgCallback, composer: ComposerBridge, changed: Int) {
            // The menu is drawn through a UiComposer wrapping composer.c, and composer.sync()
            // follows it, in the same order as in n.
            Widgets.contextMenu(shown, actions, onDismiss, UiComposer.of(composer.c), changed)
            composer.sync()
        }

        // color is Compose's packed 64-bit colour value, not an ARGB int; toULong keeps its bits,
        // so Color rebuilds the same colour.
        @JvmStatic fun t(modifier: ModifierRef, color: Long, shape: Shape): ModifierRef =
            ModifierRef.of(modifier.m.background(Color(color.toULong()), shape))

        @JvmStatic fun h(modifier: ModifierRef?, thickness: Float, color: Long, composer: ComposerBridge, changed: Int, defaults: Int) =
            emit(composer) { HorizontalDivider(ModifierRef.unwrap(modifier)) }

        @JvmStatic fun i(
            onClick: NoArgCallback, modifier: ModifierRef?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: ComposableSlot,
            composer: ComposerBridge, changed: Int, defaults: Int
        ) = emit(composer) {
            IconButton(onClick = { onClick.invoke() }, modifier = ModifierRef.unwrap(modifier)) { content.content() }
        }
    }
}
