package unnamed

/** A text field's selection handle state (foundation's HandleState, internal there). */
enum class SelectionHandleState {
    None,
    Selection,
    Cursor,
}
