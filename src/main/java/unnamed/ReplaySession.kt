package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/** Where the commands of a sharing start go. */
typealias ReplaySession = FlowCollector<SharingCommand>
