package unnamed

import java.util.concurrent.CancellationException

/** Cancels a mutation that a newer one replaced (compose's MutationInterruptedException); tag as the callers pass it. */
class InterruptedMutationException(message: String, @JvmField val tag: Int) : CancellationException(message)
