package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An int snapshot state (mutableIntStateOf) under TerminalUtils' name. */
class IntState(@JvmField val state: MutableIntState) : MutableIntState by state {
    constructor(initial: Int) : this(mutableIntStateOf(initial))
}
