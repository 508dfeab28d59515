package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The settings store under the name TerminalUtils' appearance page gives it. */
interface PrefStore {
    fun <T> valueFlow(key: Preferences.Key<T>, default: T): Flow<T>
}
