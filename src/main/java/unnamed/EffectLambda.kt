package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A LaunchedEffect block (suspend CoroutineScope.() -> Unit) as the effect classes are: a Fn2
 * invoked with the effect's scope and continuation.
 */
open class EffectLambda() : Fn2, TwoArgCallback {
    // The root content's own effect (tag 18, TerminalThemeScreen): the IME's visibility and the
    // value it had when the effect last ran.
    private var imeVisible: MutableStateRef? = null
    private var wasImeVisible: MutableStateRef? = null

    constructor(imeVisible: MutableStateRef, wasImeVisible: MutableStateRef, continuation: Any?, tag: Int) : this() {
        this.imeVisible = imeVisible
        this.wasImeVisible = wasImeVisible
    }

    // Tag 18 records each show or hide of the soft keyboard as the last seen state.
    protected open suspend fun run(scope: CoroutineScope) {
        val now = imeVisible?.value ?: return
        if (wasImeVisible!!.value != now) wasImeVisible!!.value = now
    }

    private val block: suspend CoroutineScope.() -> Unit = { run(this) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}
