/*
 * Saves one pane measurement for a key through the owner's PaneGeometryStore, using the host's app
 * as context. Which overload was called, told apart by argument order, fixes the mode.
 */
package unnamed

import com.weldenex.app.TerminatorApp
import kotlinx.coroutines.CoroutineScope

class TerminatorCallCoroutine private constructor(
    private val mode: Int,
    private val owner: TerminalHost,
    private val key: String,
    private val delay: Long,
    private val action: CellSize
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: TerminalHost, key: String, delay: Long, action: CellSize) :
        this(0, owner, key, delay, action)

    constructor(owner: TerminalHost, key: String, action: CellSize, delay: Long) :
        this(1, owner, key, delay, action)

    override suspend fun invoke(scope: CoroutineScope) {
        val store: PaneGeometryStore = owner.paneGeometryStore
        val context: TerminatorApp = owner.app
        // Mode 0, from the (key, delay, action) constructor, saves delay with action.height. Mode
        // 1, from (key, action, delay), saves action.width with delay.
        when (mode) {
            0 -> store.save(context, key, delay, action.height)
            else -> store.save(context, key, action.width, delay)
        }
    }
}
