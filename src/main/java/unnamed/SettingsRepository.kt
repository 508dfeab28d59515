package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's settings, kept in the app's DataStore. */
class SettingsRepository : SettingsStore, PrefStore, ThemeStore, StringSettingWriter {
    @JvmField var context: Context? = null

    // writeAsync's writes outlive the page that started them.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val store get() = context!!.dataStore

    // One flow per key and default: the pages ask for it on every composition pass, and
    // collectAsState restarts its collection whenever it gets a new flow, which can drop the value
    // a write has just stored.
    private val flows = ConcurrentHashMap<Pair<Preferences.Key<*>, Any?>, Flow<*>>()

    // A key never written reads as its default.
    @Suppress("UNCHECKED_CAST")
    override fun <T> observe(key: Preferences.Key<T>, default: T): Flow<T> =
        flows.getOrPut(Pair(key, default)) { store.data.map { it[key] ?: default } } as Flow<T>

    override fun <T> valueFlow(key: Preferences.Key<T>, default: T): Flow<T> = observe(key, default)

    override suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    override fun <T> writeAsync(key: Preferences.Key<T>, value: T): Deferred<Preferences> =
        scope.async { store.edit { it[key] = value } }

    override suspend fun <T> put(key: Preferences.Key<T>, value: T) = write(key, value)

    override fun b(key: Preferences.Key<String>, value: String, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { write(key, value) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
