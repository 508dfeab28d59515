package unnamed

/**
 * A drag's position: origin is where it starts; track follows it until it ends, reporting moves
 * to onMove and the end to onEnd.
 */
interface PositionTracker {
    var origin: Any?

    suspend fun track(onMove: TaskTag, onEnd: TaskAction)
}
