package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The two settings the main screen observes beside its theme and font: a string ("") and a flag (true). */
object SettingsKeys {
    @JvmField val textKey = stringPreferencesKey("main_text")
    @JvmField val flagKey = booleanPreferencesKey("main_flag")
}
