package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.toPath
import androidx.compose.ui.input.pointer.PointerInputScope

/** Colours packed the way Compose's Color stores them (a Long). */
object LongPacker {
    @JvmStatic
    fun toColor(argb: Int): Long = Color(argb).value.toLong()

    /** Runs a pointer handler's gesture body (a suspend block over the handler's pointer scope). */
    @JvmStatic
    suspend fun runGestures(scope: PointerInputScope, body: suspend PointerInputScope.() -> Unit) = body(scope)

    /** Rebuilds target from a vector's path nodes (PathParser's toPath into the same platform path). */
    @JvmStatic
    fun addPaths(nodes: List<*>, target: PathWrapper) {
        @Suppress("UNCHECKED_CAST")
        (nodes as List<PathNode>).toPath(target.path.asComposePath())
    }
}
