package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/** A snapshot state list (the pane weights) under TerminalUtils' name. */
class StateList(@JvmField val list: SnapshotStateList<Any?>) : MutableList<Any?> by list {
    constructor() : this(SnapshotStateList())
}
