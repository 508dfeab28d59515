package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder with TerminalUtils' arguments: name, size in dp, viewport, tint, blend mode,
 * auto-mirror and the defaults mask (the tint and blend mode are always left to the defaults).
 */
class VectorIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
        tint: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight,
        autoMirror = autoMirror)

    fun build(): VectorIcon = VectorIcon(builder.build())

    companion object {
        // The nodes come from PathBuilder; VerticalLineToNode is an absolute vertical line.
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<Any?>, fillType: Int, brush: SolidBrush) {
            val pathNodes = nodes.map { if (it is VerticalLineToNode) PathNode.VerticalTo(it.y) else it as PathNode }
            builder.builder.addPath(pathNodes, fill = SolidColor(Color(brush.color.toULong())))
        }
    }
}
