package unnamed

/** A runner's two flags (ScopedRunner.queue), told apart from other holders by its tag. */
class QueueState(@JvmField val tag: Int) {
    @JvmField var primaryFlag: Flag? = null
    @JvmField var secondaryFlag: Flag? = null
}
