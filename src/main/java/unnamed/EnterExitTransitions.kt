package unnamed

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** EnterExitTransitionKt: f/g slide in/out vertically, c/d fade in/out. */
object EnterExitTransitions {
    @JvmStatic fun f(spec: el2, offset: OneArgCallback): c90 =
        c90(slideInVertically(spec.of()) { (offset.invoke(it) as Number).toInt() })

    @JvmStatic fun g(spec: el2, offset: OneArgCallback): ExitTransitionBox =
        ExitTransitionBox(slideOutVertically(spec.of()) { (offset.invoke(it) as Number).toInt() })

    // mask 2: the initial/target alpha keeps its default (0)
    @JvmStatic fun c(spec: el2, mask: Int): c90 = c90(fadeIn(spec.of()))

    @JvmStatic fun d(spec: el2, mask: Int): ExitTransitionBox = ExitTransitionBox(fadeOut(spec.of()))
}
