package unnamed

/** kotlinx.coroutines' delay under the name the code calls it by. */
object Delays {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
