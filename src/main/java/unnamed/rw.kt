package unnamed

import kotlin.coroutines.CoroutineContext

/** R8's name for a CoroutineContext (a caller's context, a composition's apply context); of() hands a real one out under this type. */
interface rw : CoroutineContext {
    companion object {
        @JvmStatic
        fun of(context: CoroutineContext): rw = context as? rw ?: ContextBox(context)
    }
}

private class ContextBox(context: CoroutineContext) : rw, CoroutineContext by context
