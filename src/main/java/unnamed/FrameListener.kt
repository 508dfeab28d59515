package unnamed

/** Told every frame's time while an animation loop runs, with the animator duration scale in force. */
fun interface FrameListener {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}
