package unnamed

/** A pane's TerminalViewState: the selection ends, and the row the selection menu is anchored to. */
class PaneViewState : TerminalViewState()
