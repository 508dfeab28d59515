package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A mutable snapshot state under TerminalUtils' name; reads and writes go to the real state. It is
 * also the settings pages' WritableState, as SettingsContent hands these states to them.
 */
class MutState(@JvmField val mutable: MutableState<Any?>) : ReadState(mutable), WritableState {
    constructor(initial: Any?) : this(mutableStateOf(initial))

    override var value: Any?
        get() = mutable.value
        set(value) {
            mutable.value = value
        }

    override fun component1(): Any? = mutable.component1()

    override fun component2(): (Any?) -> Unit = mutable.component2()
}
