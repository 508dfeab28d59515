package unnamed

/** The store file's version as last seen (DataStoreUpdate.updateMeasured writes it). */
class FixBuffer {
    @JvmField var value: Int = 0
}
