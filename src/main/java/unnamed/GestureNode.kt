package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlinx.coroutines.Job

/**
 * A clickable node that also reacts to long presses: the callback run when a press outlasts the
 * timeout, and the state of the first and second press of a double tap.
 */
abstract class GestureNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var onTimeout: (() -> Unit)? = null
    var hapticsEnabled: Boolean = true

    var firstPress: Any? = null
    var firstTimeoutJob: Job? = null
    var firstTimeoutFired: Boolean = false

    var secondPress: Any? = null
    var secondTimeoutJob: Job? = null
    var secondTimeoutFired: Boolean = false
}
