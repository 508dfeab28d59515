package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * The key bar pager's remembered lambdas: kind 6 is the default page callback (nothing to do),
 * kind 7 the page swap's transition (the second page slides in from the right, the first from the
 * left).
 */
class PageAction(@JvmField val kind: Int) : ContinuationInvoker {
    override fun invoke(p1: Any?): Any? {
        if (kind != 7) {
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val scope = p1 as AnimatedContentTransitionScope<Boolean>
        val forward = scope.targetState
        return (slideInHorizontally { if (forward) it else -it } + fadeIn()) togetherWith
            (slideOutHorizontally { if (forward) -it else it } + fadeOut())
    }
}
