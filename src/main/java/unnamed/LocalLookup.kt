package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** Reads a composition local from a modifier node, at the node's place in the tree. */
object LocalLookup {
    @Suppress("UNCHECKED_CAST")
    fun current(node: CompositionLocalConsumerModifierNode, key: LocalKey): Any? =
        node.currentValueOf(key.local as CompositionLocal<Any?>)
}
