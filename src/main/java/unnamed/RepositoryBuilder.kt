package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The repository's data: the DataStore's preferences mapped to the stored profiles (tag 4). */
class RepositoryBuilder(private val tag: Int) : Flow<Any?> {
    @JvmField var dao: Flow<Any?>? = null
    @JvmField var store: Repository? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        dao!!.collect { prefs -> collector.emit(Config.listFromJson((prefs as Preferences)[store!!.storeKey!!])) }
    }
}
