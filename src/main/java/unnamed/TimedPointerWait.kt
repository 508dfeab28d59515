package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

/** The body of a timed wait for the next pointer event (awaitPointerEventWithin): the pass it waits in. */
class TimedPointerWait(@JvmField val tag: Int, completion: Continuation<*>?) {
    @JvmField val pass: PointerEventPass = PointerEventPass.Main
}
