package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Keyed on the measured size and the pending flag: a relayout that no resize settled (no cell size
 * yet, or no size) is given up after a short wait, so the terminal is drawn again.
 */
class PendingLayoutTimeout(private val layoutPending: MutableStateRef, continuation: Any?, kind: Int) : EffectLambda(), TwoArgCallback {
    override suspend fun run(scope: CoroutineScope) {
        if (layoutPending.value == true) {
            delay(300)
            layoutPending.value = false
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = super<EffectLambda>.invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}
