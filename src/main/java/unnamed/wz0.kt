package unnamed

import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on the selection: the context menu (copy, paste, …) shows while text is selected and hides
 * when the selection is gone, as SelectionMenuEffect does for a pane.
 */
class wz0(
    private val viewState: rc2,
    private val position: m2,
    private val activeId: String?,
    private val clipboard: xo,
    private val activity: MainActivity,
    private val menuShown: v71,
    continuation: Any?,
    kind: Int,
) : EffectLambda(), hg0 {
    override suspend fun run(scope: CoroutineScope) {
        menuShown.value = viewState.f.size >= 2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = super<EffectLambda>.invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}
