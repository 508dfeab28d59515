package unnamed

/** A value read by a CallOwner, with its hash (to detect mutation) and the version it was read at. */
class KeyedValue(val hash: Int, val version: Int, val value: Any?) : CallResult
