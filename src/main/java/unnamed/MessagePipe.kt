package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's event and command pipes (capacity 8), fed by notification actions, read by the view model. */
class MessagePipe(flow: MutableSharedFlow<Any?>) : CommandQueue(flow)
