package unnamed

/** PendingStateFlusher's name for a map between moved entries and their places. */
typealias IndexMap = MutableMap<Any?, Any?>
