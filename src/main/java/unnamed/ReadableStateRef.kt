package unnamed

import androidx.compose.runtime.State

/** A read-only snapshot State as the code types it. */
interface ReadableStateRef : State<Any?>
