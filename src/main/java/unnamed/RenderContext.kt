package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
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
