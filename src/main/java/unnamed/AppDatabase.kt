package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's store, which is the Preferences DataStore itself; its data flow is the sessions' source. */
class AppDatabase(store: DataStore<Preferences>) : DataStore<Preferences> by store {
    fun sessionDao(): SessionDao = SessionDao(data)
}
