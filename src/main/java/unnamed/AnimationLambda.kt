/*
 * Packs one of three animation jobs into one suspendable object, and the private mode field
 * decides which job invoke runs. Each public constructor fixes the mode and fills source and
 * argument with the objects that branch later casts back. Mode 0 takes a target and bounds, mode 1
 * a holder and a motion spec, and mode 2 a frame listener.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class AnimationLambda private constructor(
    private val mode: Int,
    private val startValue: Float,
    private val source: Any?,
    private val argument: Any?
) {

    constructor(startValue: Float, target: AnimationTarget, bounds: AnimationBounds) : this(0, startValue, target, bounds)

    constructor(holder: AnimationHolder, startValue: Float, spec: MotionSpec) : this(1, startValue, holder, spec)

    constructor(listener: FrameListener) : this(2, 0f, null, listener)

    suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            1 -> {
                val animation = (source as AnimationHolder).animation as AnimationDriver
                animation.animate(startValue, argument as MotionSpec)
            }
            0 -> {
                val progress = ValueRef()
                val spec = AnimatedValue.of(28, startValue)
                val dispatcher = Dispatcher.main()
                val block = TaskTag(19)
                block.first = source
                block.second = progress
                block.third = argument
                AnimationRunner.run(spec, dispatcher, block)
            }
            else -> {
                // Run the frame task once per frame while the scope stays active
                val scale = AnimationRunner.durationScale(scope.coroutineContext)
                // The duration scale is read once before the loop, and every frame reuses it. Each
                // pass builds a fresh FrameTask, and the loop ends only when the scope is no
                // longer active.
                while (Flows.isActive(scope)) {
                    val frameTask = FrameTask(2)
                    frameTask.second = argument as FrameListener
                    frameTask.first = scale
                    Flows.frameClock(coroutineContext).awaitNextFrame(frameTask)
                }
            }
        }
    }

}
