package unnamed

/** A boolean that can be changed after it is handed out. */
class Flag(@JvmField var value: Boolean)
