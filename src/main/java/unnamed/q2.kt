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
 * R8's merge: as an object, the document picker contract (kind 1, OpenDocument: the theme file);
 * its statics are background (t), HorizontalDivider (h) and IconButton (i).
 */
class q2(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = ActivityResultContracts.OpenDocument()

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input as Array<String>)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    companion object {
        // background(colour) with the default rectangle shape
        @JvmStatic fun u(modifier: z31, color: Long): z31 = z31.of(modifier.m.background(Color(color.toULong())))

        @JvmStatic fun E(modifier: z31, onFocusChanged: dg0): z31 =
            z31.of(modifier.m.onFocusChanged { onFocusChanged.invoke(it) })

        // The context menu's anchor, remembered (Widgets.rememberScroll under R8's type)
        @JvmStatic fun G(composer: zg0): m2 {
            var remembered = composer.O()
            if (remembered === ss.a) {
                remembered = m2()
                composer.l0(remembered)
            }
            return remembered as m2
        }

        @JvmStatic fun n(position: m2, row: Int, atBottom: Boolean, top: Float, bottom: Float, rowHeight: Float,
            composer: zg0, changed: Int, defaults: Int) {
            Widgets.scrollIndicator(position, row, atBottom, top, bottom, rowHeight, UiComposer.of(composer.c), changed,
                defaults)
            composer.sync()
        }

        @JvmStatic fun l(shown: Boolean, actions: h41, onDismiss: sf0, composer: zg0, changed: Int) {
            Widgets.contextMenu(shown, actions.actions, onDismiss, UiComposer.of(composer.c), changed)
            composer.sync()
        }

        @JvmStatic fun t(modifier: z31, color: Long, shape: Shape): z31 =
            z31.of(modifier.m.background(Color(color.toULong()), shape))

        @JvmStatic fun h(modifier: z31?, thickness: Float, color: Long, composer: zg0, changed: Int, defaults: Int) =
            emit(composer) { HorizontalDivider(z31.unwrap(modifier)) }

        @JvmStatic fun i(
            onClick: sf0, modifier: z31?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: pr,
            composer: zg0, changed: Int, defaults: Int
        ) = emit(composer) {
            IconButton(onClick = { onClick.invoke() }, modifier = z31.unwrap(modifier)) { content.content() }
        }
    }
}
