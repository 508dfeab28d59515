package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A stroke style (Compose's Stroke) from width, miter limit, cap (0 butt, 1 round, 2 square) and
 * join (0 miter, 1 round, 2 bevel); mask bit 16 leaves the path effect out, which is all this takes.
 */
class StrokeEffect(width: Float, miter: Float, cap: Int, join: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField
    val stroke = Stroke(
        width = width,
        miter = miter,
        cap = when (cap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
        join = when (join) {
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        },
    )
}
