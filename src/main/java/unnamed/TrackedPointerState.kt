package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/** The pointer a tracking job follows: its id (-1 while none is down) and last position. */
class TrackedPointerState {
    var pointerId by mutableStateOf(PointerId(-1L))
    var position by mutableStateOf(Offset.Zero)
}
