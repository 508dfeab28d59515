package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

/** The stored session profiles: a JSON list under storeKey in the app's DataStore. */
class Repository {
    @JvmField var context: Context? = null
    @JvmField var storeKey: Preferences.Key<String>? = null
    // The profiles as they change (RepositoryBuilder): what the view model's state shows.
    @JvmField var builder: Flow<Any?>? = null

    /** Replaces the stored list by transform(stored list), in one DataStore edit. */
    suspend fun load(transform: (List<Config>) -> List<Config>) {
        val key = storeKey!!
        context!!.dataStore.edit { prefs ->
            prefs[key] = Config.listToJson(transform(Config.listFromJson(prefs[key])))
        }
    }

    /** PreferenceKeyWriter's name for load. */
    suspend fun submit(transform: (List<Config>) -> List<Config>) = load(transform)
}
