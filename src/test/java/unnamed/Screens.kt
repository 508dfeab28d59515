package unnamed

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation

/** What the main-screen tests share. */
object Screens : InfiniteAnimationPolicy {
    // Endless animations wait forever: an open popup asks for a frame on every frame to poll its
    // place, which never lets the test's looper go idle
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()

    @OptIn(InternalComposeUiApi::class)
    @JvmStatic fun stopEndlessAnimations() =
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(this) }
}
