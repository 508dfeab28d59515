package unnamed

import kotlinx.coroutines.flow.Flow

/** A flow handed between the app's stores and their collectors. */
class SessionDao(flow: Flow<Any?>) : Flow<Any?> by flow
