package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/** The settings store as the settings pages and SettingWriteTask see it. */
interface SettingsStore {
    fun <T> observe(key: Preferences.Key<T>, default: T): Flow<T>

    suspend fun <T> write(key: Preferences.Key<T>, value: T)

    fun <T> writeAsync(key: Preferences.Key<T>, value: T): Deferred<Preferences>
}
