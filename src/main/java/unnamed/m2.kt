package unnamed

/** R8's name for the context menu's anchor (ScrollPos), as DocumentPickerContract.G remembers it. */
class m2 : ScrollPos()
