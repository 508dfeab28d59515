package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow the app writes and its collectors read. */
open class StateHolder(flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow
