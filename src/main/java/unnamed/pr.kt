package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** R8's name for a ComposableLambda, held so the R8-named helpers can hand it to real slots. */
class pr(@JvmField val lambda: ComposableLambda) {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))
}
