package unnamed

/** The store's data as last read (DataStoreUpdate.updateMeasured writes it). */
class Measured {
    @JvmField var value: Any? = null

    // As a result reference (InputNode.shouldDelayPress): the ancestor a traversal found.
    @JvmField var result: Any? = null
}
