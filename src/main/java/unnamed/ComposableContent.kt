/*
 * Wraps a ComposableLambda and hands every ComposableLambda call on to it.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda (ComposableLambdaImpl) under TerminalUtils' name. */
class ComposableContent(@JvmField val lambda: ComposableLambda) : ComposableLambda by lambda {
    /**
     * Builds the wrapped lambda first from the key, tracking flag and block.
     */
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))
}
