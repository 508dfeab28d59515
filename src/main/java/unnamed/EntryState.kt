package unnamed

/** What a moved composition carried over (PendingStateFlusher). */
interface EntryState
