/*
 * Gives Java callers plain static entry points to Compose's background, padding and
 * HorizontalDivider, turning raw numbers into Compose's Color and Dp types.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier and divider calls whose library names Kotlin mangles. */
object ModifierExt {
    /**
     * The long is reinterpreted bit for bit as Compose's packed ULong colour value, not as an ARGB
     * int.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * Both floats are dp: horizontal pads left and right, vertical pads top and bottom.
     */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** HorizontalDivider(modifier, thickness, color); mask bit 0/1 leave modifier/thickness at their defaults. */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        // A null modifier is treated as if bit 0 were set, so the divider still gets the empty
        // Modifier.
        val target = if (mask and 1 != 0 || modifier == null) Modifier else modifier
        val width = if (mask and 2 != 0) DividerDefaults.Thickness else thickness.dp
        composeAt(composer) { HorizontalDivider(target, width, Color(color.toULong())) }
    }
}
