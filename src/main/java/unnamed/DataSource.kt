package unnamed

/**
 * A DataStore's file as DataStoreUpdate reads and writes it: readValue reads the data (throwing
 * StoreReadException when it is unreadable), writeValue writes it and gives the new version,
 * readSnapshot gives the data in memory with the hash it had when read.
 */
interface DataSource {
    /** The version of the file, counted up by every write. */
    interface Tracker {
        suspend fun current(): Int
    }

    /** Data as read, with its hash then (a different hash now means it was changed in place). */
    class Snapshot(@JvmField val value: Any?, @JvmField val storedHash: Int)

    suspend fun readValue(): Any?

    fun versionTracker(): Tracker

    suspend fun writeValue(value: Any?, updateCache: Boolean): Int

    suspend fun readSnapshot(requireLock: Boolean): Snapshot
}
