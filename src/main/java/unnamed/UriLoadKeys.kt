package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey

/** UriLoadCoroutine's keys: a font family, the font uri, and the uris of pickers 1 and 2. */
object UriLoadKeys {
    @JvmField val fontFamily = PrefKeys.fontFamily
    @JvmField val fontFileUri = PrefKeys.fontFileUri
    @JvmField val backgroundImage = PrefKeys.backgroundImage
    // Mode 2's reader is not in the code.
    @JvmField val pickedUri = stringPreferencesKey("picked_uri")
}
