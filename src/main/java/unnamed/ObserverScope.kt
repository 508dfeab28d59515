package unnamed

/** A frame callback that only marks the frame (ThrottledFlushTask waits a frame between checks). */
class ObserverScope(@JvmField val tag: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
    }
}
