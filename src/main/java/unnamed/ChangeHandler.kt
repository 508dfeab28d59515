package unnamed

import androidx.compose.ui.semantics.Role

/** The accessibility role of a selectable item (Role is a value class, kept boxed here). */
class ChangeHandler(val role: Role)
