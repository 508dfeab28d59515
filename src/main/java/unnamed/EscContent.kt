package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

/**
 * The label of the button after ESC (its click is the row's onEsc: the pager passes its onBack,
 * which shows the session pane), drawn smaller in landscape.
 */
class EscContent : Function3<RowScope, Composer, Int, Unit> {
    @JvmField var landscape = false

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val size = if (landscape) 14.sp else 18.sp
        composeAt(composer) {
            Text("\u2630", fontSize = size, maxLines = 1, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
