package unnamed

/** The store's data as last read (DataStoreUpdate.updateMeasured writes it). */
class Measured {
    @JvmField var value: Any? = null
}
