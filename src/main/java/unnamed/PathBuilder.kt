/*
 * Each drawing call adds one PathNode to nodes, in call order, so the list replays the path as
 * commands. Nothing is merged or checked.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** Collects vector path nodes (the graphics PathBuilder) for VectorIconBuilder.addPath. */
class PathBuilder(kind: Int) {
    @JvmField val nodes = ArrayList<Any?>()

    fun moveTo(x: Float, y: Float) { nodes.add(PathNode.MoveTo(x, y)) }

    fun lineTo(x: Float, y: Float) { nodes.add(PathNode.LineTo(x, y)) }

    /**
     * Relative nodes keep offsets from the current point: lineToRelative(2f, 0f) after moveTo(1f,
     * 1f) ends at (3, 1).
     */
    fun lineToRelative(dx: Float, dy: Float) { nodes.add(PathNode.RelativeLineTo(dx, dy)) }

    fun horizontalLineTo(x: Float) { nodes.add(PathNode.HorizontalTo(x)) }

    fun horizontalLineToRelative(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }

    fun verticalLineToRelative(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }

    fun close() { nodes.add(PathNode.Close) }
}
