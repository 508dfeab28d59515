package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A MutableState as the code types it; SnapshotStates hands out real states under this type. */
interface MutableStateRef : ReadableStateRef, MutableState<Any?>, ObservableState {
    companion object {
        @JvmStatic fun of(state: MutableState<Any?>): MutableStateRef = MutableStateBox(state)

        // collectAsState gives a read-only State; the code still types it MutableStateRef but never sets it.
        @JvmStatic fun of(state: State<Any?>): MutableStateRef = ReadStateBox(state)
    }
}

// Equal when they hold the same state, so the code's changed() checks see one state across passes.
internal class MutableStateBox(private val state: MutableState<Any?>) : MutableStateRef, MutableState<Any?> by state {
    override fun equals(other: Any?) = other is MutableStateBox && other.state === state

    override fun hashCode() = System.identityHashCode(state)
}

internal class ReadStateBox(private val state: State<Any?>) : MutableStateRef {
    override var value: Any?
        get() = state.value
        set(value) = throw UnsupportedOperationException("collected state is read-only")

    override fun component1(): Any? = state.value

    override fun component2(): (Any?) -> Unit = { value = it }

    override fun equals(other: Any?) = other is ReadStateBox && other.state === state

    override fun hashCode() = System.identityHashCode(state)
}
