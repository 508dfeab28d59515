package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs real composable content at the wrapped composer's position: Java may not call the
 * library's composables whose names Kotlin mangles, so the Java-facing helpers go through this.
 */
internal fun emit(composer: ComposerBridge, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(composer.c, 0)
    composer.sync()
}

/** Invokes a composable lambda held as a ComposableSlot as slot content. */
@Composable
internal fun ComposableSlot.content() {
    @Suppress("UNCHECKED_CAST")
    (lambda as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
}


/** Runs composable code that returns a value, at the wrapped composer's position. */
internal fun <T> emitState(composer: ComposerBridge, content: @Composable () -> T): T {
    var result: Any? = null
    emit(composer) { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}
