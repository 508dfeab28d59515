package unnamed

/** R8's name for the context menu's anchor (ScrollPos), as q2.G remembers it. */
class m2 : ScrollPos()
