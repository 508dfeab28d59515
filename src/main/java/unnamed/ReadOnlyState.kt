package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The view model's state for the screen: the same flow, read-only. */
class ReadOnlyState(source: StateFlow<Any?>) : StateFlowBase(source)
