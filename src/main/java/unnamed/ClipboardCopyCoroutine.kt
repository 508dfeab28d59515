package unnamed

import androidx.compose.ui.text.AnnotatedString

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Two modes chosen by constructor. Mode 1 takes a TextSelectionManager and copies its selection. Mode 0 takes a MutableStateRef
 * and sets a flag. create recreates the copy with the same mode.
 */
class ClipboardCopyCoroutine : SuspendLambdaBase, TwoArgCallback {

    @JvmField var resumeLabel: Int = 0
    @JvmField val mode: Int
    @JvmField val argument: Any
    @JvmField val enabled: Boolean

    constructor(manager: TextSelectionManager, enabled: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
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
            0 -> ClipboardCopyCoroutine(enabled, argument as MutableStateRef, completion)
            else -> ClipboardCopyCoroutine(argument as TextSelectionManager, enabled, completion)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = Unit
        when (mode) {
            0 -> {
                val state = argument as MutableStateRef
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.r(o)
                } else {
                    ResultHelpers.r(o)
                    // When disabled, the flag becomes false at once. When enabled, it becomes true
                    // only after a 500 ms wait through ListAndModifierCalls.v.
                    if (!enabled) {
                        // Touches TerminalCanvasAdapter so that its static state is initialised.
                        TerminalCanvasAdapter.a
                        state.setValue(false)
                        return result
                    }
                    resumeLabel = 1
                    if (ListAndModifierCalls.v(500L, this) === suspended) {
                        return suspended
                    }
                }
                // Touches TerminalCanvasAdapter so that its static state is initialised.
                TerminalCanvasAdapter.a
                state.setValue(true)
                return result
            }
            else -> {
                val manager = argument as TextSelectionManager
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultHelpers.r(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultHelpers.r(o)
                    var selectedText: AnnotatedString? = null
                    // Text is taken only when TextRanges.d returns false for the selection range.
                    if (!TextRanges.d(manager.n().b)) {
                        selectedText = ScaffoldLayout.r(manager.n())
                        if (enabled) {
                            // Collapse the selection to its end after taking the text.
                            val end = TextRanges.f(manager.n().b)
                            // The collapsed range uses the same offset for both ends, so the
                            // cursor sits at the former end.
                            val collapsed = TextSelectionManager.e(manager.n().a, WindowTextRangeUtils.packTextRange(end, end))
                            manager.c.l(collapsed)
                            manager.q(SelectionHandleState.None)
                        }
                    }
                    if (selectedText != null) {
                        val clipboard = manager.g
                        // Without a clipboard nothing is copied, though the selection is still
                        // collapsed when enabled.
                        if (clipboard != null) {
                            val clip = OutlinedTextFields.O(selectedText)
                            resumeLabel = 1
                            (clipboard as ClipboardHolder).a.a().setPrimaryClip(clip.a)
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

    constructor(enabled: Boolean, state: MutableStateRef, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 0
        this.enabled = enabled
        argument = state
    }
}
