package unnamed

import androidx.compose.runtime.State

/** The settings pages' name for a snapshot State they read. */
interface ReadableState : State<Any?> {
    companion object {
        @JvmStatic fun of(state: State<*>): ReadableState = WritableState.of(state)
    }
}
