package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Read-only view of the app-wide session list. */
class SessionRepository(flow: MutableStateFlow<Any?>) : StateFlow<Any?> by flow.asStateFlow()
