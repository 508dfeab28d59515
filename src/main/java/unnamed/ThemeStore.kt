package unnamed

import androidx.datastore.preferences.core.Preferences

/** The settings store as the colour writers see it. */
interface ThemeStore {
    suspend fun <T> put(key: Preferences.Key<T>, value: T)
}
