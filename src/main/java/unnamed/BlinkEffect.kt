package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Run when the pane's request key (blinkInterval) changes: a focused pane asks for the keyboard
 * again (cursorVisible on, and blinkTick moves so the field's effect restarts).
 */
class BlinkEffect(
    private val blinkInterval: Int,
    private val focused: Boolean,
    private val cursorVisible: MutState,
    private val blinkTick: IntState,
    continuation: Any?,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        if (focused) {
            cursorVisible.value = true
            blinkTick.intValue = blinkTick.intValue + 1
        }
    }
}
