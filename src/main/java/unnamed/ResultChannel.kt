package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** Where a provider session's results go: a channel flow's producer scope. */
typealias ResultChannel = ProducerScope<Any?>
