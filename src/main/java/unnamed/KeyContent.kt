package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * A virtual key button's label (ids 0 and 1 alike): the key's name at the row's text size, in the
 * accent colour while CTRL or ALT is held.
 */
class KeyContent(@JvmField val id: Int) : Function3<RowScope, Composer, Int, Unit> {
    @JvmField var key: VirtualKey? = null
    @JvmField var held = false
    @JvmField var fontSize = 0L

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val label = key!!.label
        val size = TextUnits.value(fontSize)
        val accent = held
        composeAt(composer) {
            Text(label, fontSize = size.sp, fontFamily = FontFamily.Monospace, maxLines = 1,
                overflow = TextOverflow.Clip,
                color = if (accent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        }
    }
}

/** Runs composable content at the given composer's position (Java-built content lambdas use it). */
internal fun composeAt(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(composer, 0)
}
