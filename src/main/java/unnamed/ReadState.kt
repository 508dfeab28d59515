package unnamed

import androidx.compose.runtime.State

/** A read-only snapshot state under TerminalUtils' name; reads go to the real state. */
open class ReadState(@JvmField val state: State<Any?>) : State<Any?> {
    override val value: Any?
        get() = state.value
}
