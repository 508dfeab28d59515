package unnamed

import androidx.compose.runtime.MutableIntState

/**
 * The selected split pane (the main screen's int state) as the toolbar's key bar holds it, under
 * the settings pages' WritableState; equal for the same state, so changed() checks see one state.
 */
class PagerHandle(@JvmField val index: MutableIntState) : WritableState {
    override var value: Any?
        get() = index.intValue
        set(value) {
            index.intValue = value as Int
        }

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }

    override fun equals(other: Any?): Boolean = other is PagerHandle && other.index === index

    override fun hashCode(): Int = System.identityHashCode(index)
}
