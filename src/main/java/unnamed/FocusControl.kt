package unnamed

import androidx.compose.ui.focus.FocusManager

/** The composition's focus manager (LocalFocusManager). */
class FocusControl(@JvmField val manager: FocusManager) : FocusManager by manager
