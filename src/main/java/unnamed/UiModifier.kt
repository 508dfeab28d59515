package unnamed

import androidx.compose.ui.Modifier

/**
 * A modifier under TerminalUtils' name. It is the real modifier it wraps: Compose folds through
 * it, and then() keeps the app's type so chains stay UiModifiers.
 */
open class UiModifier(private val base: Modifier?) : Modifier {
    open fun modifier(): Modifier = base ?: Modifier

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        modifier().foldIn(initial, operation)

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        modifier().foldOut(initial, operation)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = modifier().any(predicate)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = modifier().all(predicate)

    override infix fun then(other: Modifier): UiModifier = UiModifier(modifier().then(unwrap(other)))

    override fun equals(other: Any?): Boolean = other is UiModifier && other.modifier() == modifier()

    override fun hashCode(): Int = modifier().hashCode()

    companion object {
        @JvmStatic
        fun unwrap(modifier: Modifier?): Modifier = when (modifier) {
            null -> Modifier
            is UiModifier -> modifier.modifier()
            else -> modifier
        }
    }
}
