package unnamed

import kotlinx.coroutines.flow.StateFlow

/** R8's name for the view model's read-only state flow: d is the flow it reads from. */
open class StateFlowBase(@JvmField val d: StateFlow<Any?>) : StateFlow<Any?> by d
