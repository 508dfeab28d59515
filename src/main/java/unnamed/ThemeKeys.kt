/*
 * Gives the colour writers their names for Settings keys, so FOREGROUND and BACKGROUND are the
 * schemePrimary and schemeSecondary keys, and adds three keys of its own for an imported theme.
 */
package unnamed

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The colour writers' names for the colour page's keys, plus the imported theme's own. */
object ThemeKeys {
    @JvmField val PALETTE = Settings.palette
    @JvmField val FOREGROUND = Settings.schemePrimary
    @JvmField val BACKGROUND = Settings.schemeSecondary
    @JvmField val IMPORTED_FOREGROUND = intPreferencesKey("imported_foreground")
    @JvmField val IMPORTED_BACKGROUND = intPreferencesKey("imported_background")
    /**
     * The imported palette is a String preference, unlike the imported foreground and background
     * Ints.
     */
    @JvmField val IMPORTED_PALETTE = stringPreferencesKey("imported_palette")
    @JvmField val THEME_NAME = Settings.themeName
    @JvmField val CUSTOM_FOREGROUND = Settings.textColor
    @JvmField val CUSTOM_BACKGROUND = Settings.backgroundColor
}
