package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** A MutableIntState (`new IntStateBox(0)` = mutableIntStateOf(0)). */
class IntStateBox(initial: Int) : MutableIntState by mutableIntStateOf(initial)
