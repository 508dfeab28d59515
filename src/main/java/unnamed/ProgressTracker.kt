package unnamed

/** Told how far a drag has gone (TimeSelectionUpdateTask variant 0). */
interface ProgressTracker
