package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Produces results for a provider session (startProviderSession): produce runs in the session's
 * coroutine, the chained flow runs in dispatcher, and handle takes one event.
 */
interface DataProvider {
    val dispatcher: CoroutineContext

    suspend fun produce()

    suspend fun handle(event: ProviderEvent)

    companion object {
        @JvmStatic
        suspend fun handle(provider: DataProvider, event: ProviderEvent) = provider.handle(event)
    }
}
