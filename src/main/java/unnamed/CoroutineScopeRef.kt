package unnamed

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

/** A CoroutineScope as the code types it (f is its context); of() hands a real scope out under this type. */
interface CoroutineScopeRef : CoroutineScope {
    fun f() = coroutineContext

    companion object {
        @JvmStatic fun of(scope: CoroutineScope): CoroutineScopeRef = scope as? CoroutineScopeRef ?: ScopeBox(scope)
    }
}

// Passes the remember callbacks on, so a remembered composition scope is still cancelled when it leaves.
internal class ScopeBox(private val scope: CoroutineScope) : CoroutineScopeRef, CoroutineScope by scope, RememberObserver {
    override fun onRemembered() {
        (scope as? RememberObserver)?.onRemembered()
    }

    override fun onForgotten() {
        (scope as? RememberObserver)?.onForgotten()
    }

    override fun onAbandoned() {
        (scope as? RememberObserver)?.onAbandoned()
    }

    override fun equals(other: Any?) = other is ScopeBox && other.scope === scope

    override fun hashCode() = System.identityHashCode(scope)
}
