package unnamed

import kotlinx.coroutines.CoroutineStart

/** How a launched coroutine starts (CoroutineStart). */
class StartMode(@JvmField val start: CoroutineStart) {
    companion object {
        @JvmField val DEFAULT = StartMode(CoroutineStart.DEFAULT)
        @JvmField val LAZY = StartMode(CoroutineStart.LAZY)
    }
}
