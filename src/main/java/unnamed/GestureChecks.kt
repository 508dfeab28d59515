package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

object GestureChecks {
    /** The pointer went up in this change (false once the change is consumed). */
    fun endsGesture(change: PointerInputChange): Boolean = change.changedToUp()
}
