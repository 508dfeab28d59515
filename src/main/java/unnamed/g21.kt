package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** R8's name for Arrangement: e Start, g Top, M spacedBy. */
object g21 {
    @JvmField val e: Arrangement.Horizontal = Arrangement.Start
    @JvmField val g = ce.of(Arrangement.Top)

    @JvmStatic fun M(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
