package unnamed

/** AnimationLambda's per-frame callback: hands the frame time and the scale (first) to the listener (second). */
class FrameTask(@JvmField val tag: Int) : (Long) -> Unit {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun invoke(frameTimeNanos: Long) {
        (second as FrameListener).onFrame(frameTimeNanos, first as Float)
    }
}
