package unnamed

import android.content.Context

/** The app's settings, kept in the app's DataStore. */
class SettingsRepository {
    @JvmField var context: Context? = null
}
