package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The view model's state for the screen: the same flow, read-only. */
class ReadOnlyState(@JvmField val d: StateFlow<Any?>) : StateFlow<Any?> by d
