package unnamed

/** The positions a drag may settle at (TimeSelectionUpdateTask variant 0). */
interface Bucket
