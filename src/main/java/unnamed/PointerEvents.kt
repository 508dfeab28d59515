package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

/** True when no pointer of the event is pressed any more. */
fun allPointersUp(event: PointerEvent): Boolean = event.changes.all { !it.pressed }
