package unnamed

/** The notice a Broadcaster hands its observers, told apart by its tag (21: a frame was applied). */
class SignalAction(@JvmField val tag: Int)
