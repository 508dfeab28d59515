/*
 * Stores the picked uri's string form through loader.b, suspending while each write is pending. g
 * builds a copy with the same loader, uri and mode and runs it from label 0. Mode 0 makes two
 * writes in order, so it uses labels 1 and 2; the other modes make one write and use only label 1.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The mode picks the key the uri string is stored under. Mode 0 uses UriLoadKeys.fontFileUri and
 * then writes "Custom" to UriLoadKeys.fontFamily. Mode 1 uses UriLoadKeys.backgroundImage, and
 * mode 2 uses UriLoadKeys.pickedUri.
 */
class UriLoadCoroutine(
    @JvmField val loader: StringSettingWriter,
    @JvmField val uri: Uri,
    completion: Continuation<Any?>?,
    @JvmField val mode: Int
) : SuspendLambdaBase(2, completion), TwoArgCallback {

    /**
     * 0 before the first write, 1 while the first write is pending, 2 only in mode 0 while the
     * second write is pending.
     */
    @JvmField var resumeLabel: Int = 0

    /**
     * p1 goes to create as value, which ignores it, so only p2 as the completion matters.
     */
    override fun g(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> (create(p2 as Continuation<Any?>?, p1) as UriLoadCoroutine).invokeSuspend(Unit)
            1 -> (create(p2 as Continuation<Any?>?, p1) as UriLoadCoroutine).invokeSuspend(Unit)
            else -> (create(p2 as Continuation<Any?>?, p1) as UriLoadCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (mode) {
            // The copy starts at resumeLabel 0, so each g call runs every write afresh.
            0 -> UriLoadCoroutine(loader, uri, completion, 0)
            1 -> UriLoadCoroutine(loader, uri, completion, 1)
            else -> UriLoadCoroutine(loader, uri, completion, 2)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = Unit
        when (mode) {
            0 -> {
                // Stores the uri, then marks the choice as "Custom".
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                // Label 1 falls through to the second write; label 2 means both writes are done.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultHelpers.r(o)
                            return result
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.r(o)
                } else {
                    ResultHelpers.r(o)
                    val uriKey = UriLoadKeys.fontFileUri
                    val value = uri.toString()
                    // The label is set before the call so a resume after suspension continues with
                    // the "Custom" write instead of repeating this one.
                    resumeLabel = 1
                    if (loader.b(uriKey, value, this) === suspended) {
                        return suspended
                    }
                }
                val choiceKey = UriLoadKeys.fontFamily
                resumeLabel = 2
                // A write that finishes without suspending returns at once; otherwise the resume
                // arrives with label 2.
                if (loader.b(choiceKey, "Custom", this) !== suspended) {
                    return result
                }
                result = suspended
                return result
            }
            1 -> {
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
                    val uriKey = UriLoadKeys.backgroundImage
                    val value = uri.toString()
                    // Set before the call, so the resume at label 1 only checks the result and
                    // returns.
                    resumeLabel = 1
                    if (loader.b(uriKey, value, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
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
                    val uriKey = UriLoadKeys.pickedUri
                    val value = uri.toString()
                    // Same pattern as mode 1, differing only in the key used.
                    resumeLabel = 1
                    if (loader.b(uriKey, value, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
