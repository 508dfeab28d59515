package unnamed

import androidx.compose.runtime.State

/** R8's name for a read-only snapshot State. */
interface z72 : State<Any?>
