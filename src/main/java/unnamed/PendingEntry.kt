package unnamed

/** A composition waiting to be recomposed (PendingStateFlusher). */
interface PendingEntry
