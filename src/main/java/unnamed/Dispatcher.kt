package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A point work waits for before it goes on (runAfterDispatch, AnimationRunner.run): dispatch
 * returns once it is there. main() is the main thread: dispatch returns after a pass through it.
 */
abstract class Dispatcher {
    abstract suspend fun dispatch()

    companion object {
        private val MAIN = object : Dispatcher() {
            override suspend fun dispatch() = withContext(Dispatchers.Main) {}
        }

        @JvmStatic
        fun main(): Dispatcher = MAIN
    }
}
