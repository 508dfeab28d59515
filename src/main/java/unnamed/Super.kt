package unnamed

/** A composition the recomposer tracks (PendingStateFlusher): close disposes it, complete finishes its pending changes. */
interface Super {
    fun close()

    fun complete()
}
