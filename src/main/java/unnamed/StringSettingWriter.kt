package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/** The settings store as UriLoadCoroutine calls it: a suspending string write with its continuation passed by hand. */
interface StringSettingWriter {
    fun b(key: Preferences.Key<String>, value: String, continuation: Continuation<Any?>): Any?
}
