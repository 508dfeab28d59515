package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey

/** UriLoadCoroutine's keys: a font family, the font uri, and the uris of pickers 1 and 2. */
object o12 {
    @JvmField val a = PrefKeys.fontFamily
    @JvmField val b = PrefKeys.fontFileUri
    @JvmField val g = PrefKeys.backgroundImage
    // Mode 2's reader is not in the code.
    @JvmField val y = stringPreferencesKey("picked_uri")
}
