/*
 * Renders one user-defined key's label as the content of a row; entry and isActive are set on the
 * instance before each invoke.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily

/** A user-defined extra key's button label, in the accent colour while its modifier is active. */
class KeyLabelContent(@JvmField val id: Int) : Function3<RowScope, Composer, Int, Unit> {
    @JvmField var entry: KeyEntry? = null
    @JvmField var isActive = false

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When nothing forces this recompose and the composer may skip, the group is closed early
        // and the label drawn last time stays on screen.
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The label and isActive are read once here, so the inner composable uses this call's
        // values; entry must already be set, or the non-null assertion throws.
        val label = entry!!.label
        val active = isActive
        composeAt(composer) {
            Text(label, fontFamily = FontFamily.Monospace, maxLines = 1,
                color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        }
    }
}
