package unnamed

/**
 * The timing of a while-subscribed sharing start: how long to wait after the last subscriber
 * leaves before stopping, and how long to keep the replay cache after that.
 */
class ReplaySource(val stopDelay: Long, val resetDelay: Long)
