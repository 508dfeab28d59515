package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** R8's name for RoundedCornerShapeKt: a is RoundedCornerShape(dp). */
object xq1 {
    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
