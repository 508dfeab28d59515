package unnamed

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object AnimationRunner {
    /**
     * Runs the animation block describes (first: the target, second: its progress, third: its
     * bounds) from spec once dispatcher lets it.
     */
    @JvmStatic
    suspend fun run(spec: AnimatedValue, dispatcher: Dispatcher, block: TaskTag) {
        dispatcher.dispatch()
        (block.first as AnimationTarget).animate(spec, block.second as ValueRef, block.third as AnimationBounds)
    }

    // The animator duration scale the context runs with (1 when it names none).
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
