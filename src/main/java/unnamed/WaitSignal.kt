package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

/** What a timed wait for pointer input waits for: the next pointer event in pass. */
class WaitSignal(@JvmField val pass: PointerEventPass = PointerEventPass.Main)
