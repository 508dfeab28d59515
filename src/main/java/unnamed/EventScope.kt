package unnamed

/** The scope a drag's events arrive in (TimeSelectionUpdateTask variant 0). */
interface EventScope
