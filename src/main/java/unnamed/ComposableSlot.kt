package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A ComposableLambda, held so the helpers can hand it to real slots. */
class ComposableSlot(@JvmField val lambda: ComposableLambda) {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))
}
