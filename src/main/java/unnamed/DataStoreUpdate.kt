/*
 * Keeps a DataSource and caller-held values in step: updateMeasured copies in the stored value and
 * its version, while updateStore applies a transform to a snapshot and writes the result only when
 * it differs.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal suspend fun updateMeasured(dataRef: Measured, source: DataSource, versionRef: FixBuffer) {
    try {
        dataRef.value = source.readValue()
        val tracker = source.versionTracker()
        versionRef.value = tracker.current()
    } catch (e: StoreReadException) {
        // When the read fails, the value already held is written back, and the version that write
        // returns is kept.
        versionRef.value = source.writeValue(dataRef.value, true)
    }
}

internal suspend fun updateStore(source: DataSource, context: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
    val currentData = source.readSnapshot(true)
    val transformResult = ContextRunner.runIn(
        context,
        StoreTransform(transform, currentData, null, 13)
    )
    val savedSvModCount = currentData.storedHash
    val currentSvData = currentData.value
    val currentSvModCount = currentSvData?.hashCode() ?: 0
    // A hash different from the snapshot's stored one means its value was changed in place, so
    // nothing is written.
    if (currentSvModCount != savedSvModCount) {
        ErrorLog.report("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        return null
    }
    val unchanged = currentData.value == transformResult
    // Equal results skip the write and return unchanged.
    if (unchanged) {
        return transformResult
    }
    source.writeValue(transformResult, true)
    return transformResult
}
