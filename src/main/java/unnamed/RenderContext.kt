package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.nativeCanvas

/**
 * The DrawScope the terminal is drawn in, as TerminalRenderer calls it: sizes come packed in a Long
 * (width bits high, height bits low, like Compose's Size) and the canvas as a DrawTarget.
 */
class RenderContext(@JvmField val scope: DrawScope) {
    fun density(): Float = scope.density

    fun fontScale(): Float = scope.fontScale

    fun size(): Long = pack(scope.size.width, scope.size.height)

    fun drawContext(): RenderContext = this

    fun canvas(): DrawTarget = DrawTarget(scope.drawContext.canvas.nativeCanvas)

    companion object {
        @JvmStatic
        fun pack(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

        /**
         * Draws a platform path with a brush at alpha; mask bit 8 fills it (no stroke given), bits
         * 16 and 32 keep the default colour filter and blend mode.
         */
        @JvmStatic
        fun drawPath(context: RenderContext, path: PathWrapper, brush: Brush, alpha: Float, style: StrokeEffect?, mask: Int) {
            context.scope.drawPath(
                path = path.path.asComposePath(),
                brush = brush,
                alpha = alpha,
                style = if (mask and 8 != 0 || style == null) Fill else style.stroke,
            )
        }

        /** Fills size (packed) from the top left corner with a packed Compose colour; the mask leaves the other arguments at their defaults. */
        @JvmStatic
        fun drawRectDefault(context: RenderContext, color: Long, size: Long, mask: Int) {
            context.scope.drawRect(
                color = Color(color.toULong()),
                size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            )
        }
    }
}
