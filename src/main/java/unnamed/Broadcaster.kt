package unnamed

/** Hands a notice to everyone observing the recomposer. */
interface Broadcaster {
    fun dispatch(action: SignalAction)
}
