package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The view model's read-only state flow: source is the flow it reads from. */
open class StateFlowBase(@JvmField val source: StateFlow<Any?>) : StateFlow<Any?> by source
