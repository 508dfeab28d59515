/*
 * Builds Compose slide and fade transitions from a boxed tween spec, boxed so Java callers can
 * combine them.
 */
package unnamed

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** EnterExitTransitionKt: f/g slide in/out vertically, c/d fade in/out. */
object EnterExitTransitions {
    /**
     * offset gets the full height in pixels; its Number result becomes the slide offset, truncated
     * to Int.
     */
    @JvmStatic fun f(spec: TweenSpecBox, offset: OneArgCallback): EnterTransitionBox =
        EnterTransitionBox(slideInVertically(spec.of()) { (offset.invoke(it) as Number).toInt() })

    @JvmStatic fun g(spec: TweenSpecBox, offset: OneArgCallback): ExitTransitionBox =
        ExitTransitionBox(slideOutVertically(spec.of()) { (offset.invoke(it) as Number).toInt() })

    // mask 2: the initial/target alpha keeps its default (0)
    @JvmStatic fun c(spec: TweenSpecBox, mask: Int): EnterTransitionBox = EnterTransitionBox(fadeIn(spec.of()))

    /**
     * As in c, only the spec is applied; the fade ends at the default alpha 0.
     */
    @JvmStatic fun d(spec: TweenSpecBox, mask: Int): ExitTransitionBox = ExitTransitionBox(fadeOut(spec.of()))
}
