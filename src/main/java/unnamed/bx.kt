package unnamed

/** R8's name for the coroutine intrinsics. */
object bx {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
