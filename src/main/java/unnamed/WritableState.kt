package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The settings pages' name for a MutableState; a collected setting comes under it read-only. */
interface WritableState : ReadableState, MutableState<Any?> {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun of(state: MutableState<*>): WritableState =
            state as? WritableState ?: WritableBox(state as MutableState<Any?>)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun of(state: State<*>): WritableState = when (state) {
            is WritableState -> state
            is MutableState<*> -> of(state)
            else -> ReadOnlyBox(state as State<Any?>)
        }
    }
}

// Equal when they hold the same state, so changed() checks see one state across passes.
internal class WritableBox(private val state: MutableState<Any?>) : WritableState, MutableState<Any?> by state {
    override fun equals(other: Any?) = other is WritableBox && other.state === state

    override fun hashCode() = System.identityHashCode(state)
}

internal class ReadOnlyBox(private val state: State<Any?>) : WritableState {
    override var value: Any?
        get() = state.value
        set(value) = throw UnsupportedOperationException("a stored setting changes through the store")

    override fun component1(): Any? = state.value

    override fun component2(): (Any?) -> Unit = { value = it }

    override fun equals(other: Any?) = other is ReadOnlyBox && other.state === state

    override fun hashCode() = System.identityHashCode(state)
}
