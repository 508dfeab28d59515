package unnamed;

/**
 * The handle a selection drag moves.
 */
public enum DragHandle {
    SelectionStart,
    SelectionEnd,
    Cursor
}
