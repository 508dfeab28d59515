/*
 * Gesture timeout bodies: each waits the thresholds' timeout and then calls onTimeout. The first
 * two also give haptic feedback when enabled, mark their slot fired, and drop that slot's job and
 * recorded press.
 */
package unnamed

suspend fun finishShutdown(owner: GestureNode) {
    val delayAmount = (LocalLookup.current(owner, Locals.thresholds) as NavThresholds).timeoutMillis()
    Delays.delay(delayAmount)
    owner.onTimeout?.invoke()
    if (owner.hapticsEnabled) {
        val hole = LocalLookup.current(owner, Locals.feedback) as FeedbackHandle
        (hole as ViewFeedbackHandle).perform(0)
    }
    owner.firstTimeoutFired = true
    // No suspension follows, so the resets below still run even if this cancels the job running
    // this body.
    owner.firstTimeoutJob?.cancel(null)
    owner.firstTimeoutJob = null
    owner.firstPress = null
}

suspend fun finishShutdownAlt(owner: GestureNode) {
    val delayAmount = (LocalLookup.current(owner, Locals.thresholds) as NavThresholds).timeoutMillis()
    Delays.delay(delayAmount)
    owner.onTimeout?.invoke()
    if (owner.hapticsEnabled) {
        val hole = LocalLookup.current(owner, Locals.feedback) as FeedbackHandle
        (hole as ViewFeedbackHandle).perform(0)
    }
    owner.secondTimeoutFired = true
    owner.secondTimeoutJob?.cancel(null)
    owner.secondTimeoutJob = null
    owner.secondPress = null
}

/**
 * Only the callback fires here; no flag, job or press is reset.
 */
suspend fun cancelPending(owner: GestureNode) {
    val delayAmount = (LocalLookup.current(owner, Locals.thresholds) as NavThresholds).timeoutMillis()
    Delays.delay(delayAmount)
    owner.onTimeout?.invoke()
}
