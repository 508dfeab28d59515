package unnamed

import kotlinx.coroutines.DisposableHandle

/** On cancellation, withdraws the registration in first (FrameWaiter mode 1). */
class CancellationCallback(@JvmField val tag: Int) : (Throwable?) -> Unit {
    @JvmField var first: Any? = null

    override fun invoke(cause: Throwable?) {
        (first as DisposableHandle).dispose()
    }
}
