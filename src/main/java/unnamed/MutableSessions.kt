package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The app-wide list of running sessions (SessionItems) that the notification service follows. */
class MutableSessions(flow: MutableStateFlow<Any?>) : StateHolder(flow)
