package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement values: e Start, g Top, M spacedBy. */
object ArrangementValues {
    @JvmField val e: Arrangement.Horizontal = Arrangement.Start
    @JvmField val g = VerticalArrangementRef.of(Arrangement.Top)

    @JvmStatic fun M(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
