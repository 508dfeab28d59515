package unnamed

/** R8's name for a text field's selection handle state (foundation's HandleState, internal there). */
enum class ni0 {
    None,
    Selection,
    Cursor,
}
