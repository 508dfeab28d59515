package unnamed

/** The context menu's anchor (a ScrollPos), as DocumentPickerContract.G remembers it. */
class ContextMenuAnchor : ScrollPos()
