package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The stored session profiles: a JSON list under storeKey in the app's DataStore. */
class Repository {
    @JvmField var context: Context? = null
    @JvmField var storeKey: Preferences.Key<String>? = null
    @JvmField var builder: Flow<Any?>? = null
}
