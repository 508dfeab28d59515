package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Two modes chosen by constructor. Mode 1 takes a tf2 and copies its selection. Mode 0 takes a v71
 * and sets a flag. create recreates the copy with the same mode.
 */
class ClipboardCopyCoroutine : SuspendLambdaBase, hg0 {

    @JvmField var resumeLabel: Int = 0
    @JvmField val mode: Int
    @JvmField val argument: Any
    @JvmField val enabled: Boolean

    constructor(manager: tf2, enabled: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        argument = manager
        this.enabled = enabled
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> (create(p2 as Continuation<Any?>?, p1) as ClipboardCopyCoroutine).invokeSuspend(Unit)
            else -> (create(p2 as Continuation<Any?>?, p1) as ClipboardCopyCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (mode) {
            0 -> ClipboardCopyCoroutine(enabled, argument as v71, completion)
            else -> ClipboardCopyCoroutine(argument as tf2, enabled, completion)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = Unit
        when (mode) {
            0 -> {
                val state = argument as v71
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    tp1.r(o)
                } else {
                    tp1.r(o)
                    // When disabled, the flag becomes false at once. When enabled, it becomes true
                    // only after a 500 ms wait through on.v.
                    if (!enabled) {
                        // Touches TerminalCanvasAdapter so that its static state is initialised.
                        TerminalCanvasAdapter.a
                        state.setValue(false)
                        return result
                    }
                    resumeLabel = 1
                    if (on.v(500L, this) === suspended) {
                        return suspended
                    }
                }
                // Touches TerminalCanvasAdapter so that its static state is initialised.
                TerminalCanvasAdapter.a
                state.setValue(true)
                return result
            }
            else -> {
                val manager = argument as tf2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label == 1) {
                        tp1.r(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    tp1.r(o)
                    var selectedText: mb? = null
                    // Text is taken only when eh2.d returns false for the selection range.
                    if (!eh2.d(manager.n().b)) {
                        selectedText = so1.r(manager.n())
                        if (enabled) {
                            // Collapse the selection to its end after taking the text.
                            val end = eh2.f(manager.n().b)
                            // The collapsed range uses the same offset for both ends, so the
                            // cursor sits at the former end.
                            val collapsed = tf2.e(manager.n().a, WindowTextRangeUtils.packTextRange(end, end))
                            manager.c.l(collapsed)
                            manager.q(ni0.None)
                        }
                    }
                    if (selectedText != null) {
                        val clipboard = manager.g
                        // Without a clipboard nothing is copied, though the selection is still
                        // collapsed when enabled.
                        if (clipboard != null) {
                            val clip = tm.O(selectedText)
                            resumeLabel = 1
                            (clipboard as c4).a.a().setPrimaryClip(clip.a)
                            if (result === suspended) {
                                result = suspended
                            }
                        }
                    }
                }
                return result
            }
        }
    }

    constructor(enabled: Boolean, state: v71, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 0
        this.enabled = enabled
        argument = state
    }
}
