package unnamed

/** kotlin.Unit as a finished coroutine returns it. */
class UnitResult private constructor() {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
    }
}
