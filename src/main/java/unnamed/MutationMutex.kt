package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/** Lets one mutation run at a time (CoroutineTask case 4): current is the running one, mutex is held while it runs. */
class MutationMutex {
    @JvmField val current = AtomicReference<MutationHolder?>(null)
    @JvmField val mutex = Mutex()
}
