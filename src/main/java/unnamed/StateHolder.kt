package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow the app writes and its collectors read. */
open class StateHolder(flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow, UpdatableStateFlow {
    /** The flow held (PlacementFunction reads holder.state). */
    @JvmField val state: MutableStateFlow<Any?> = flow

    /** updateState, as MainActivity calls it. */
    override fun i(expected: Any?, value: Any?): Boolean {
        updateState(expected, value)
        return true
    }

    /** The callers' update(null, value): sets the value (the null is not compared). */
    fun updateState(expected: Any?, value: Any?) {
        this.value = value
    }
}
