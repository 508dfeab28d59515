/*
 * Builds a RoundedCornerShape with the same dp radius on all four corners.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt: a is RoundedCornerShape(dp). */
object RoundedCorners {
    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
