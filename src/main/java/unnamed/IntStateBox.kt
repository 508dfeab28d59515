package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** R8's name for a MutableIntState (`new IntStateBox(0)` = mutableIntStateOf(0)); g is its value. */
class IntStateBox(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    fun g(): Int = intValue
}
