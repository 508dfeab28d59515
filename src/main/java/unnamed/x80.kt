package unnamed

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** R8's name for EnterExitTransitionKt: f/g slide in/out vertically, c/d fade in/out. */
object x80 {
    @JvmStatic fun f(spec: el2, offset: dg0): c90 =
        c90(slideInVertically(spec.of()) { (offset.invoke(it) as Number).toInt() })

    @JvmStatic fun g(spec: el2, offset: dg0): ExitTransitionBox =
        ExitTransitionBox(slideOutVertically(spec.of()) { (offset.invoke(it) as Number).toInt() })

    // mask 2: the initial/target alpha keeps its default (0)
    @JvmStatic fun c(spec: el2, mask: Int): c90 = c90(fadeIn(spec.of()))

    @JvmStatic fun d(spec: el2, mask: Int): ExitTransitionBox = ExitTransitionBox(fadeOut(spec.of()))
}
