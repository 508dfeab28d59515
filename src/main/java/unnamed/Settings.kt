package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The colour page's keys. Defaults as TerminalSettingsScreen reads them: useThemeColors false,
 * themeName "Material", textColor 0xFFE6E6E6, backgroundColor 0xFF000000, palette "" (JSON of 16
 * ints), schemePrimary/schemeSecondary those of ThemePresets.defaultScheme, the separate flags
 * false, errorColor 0xFFFF5555, statusColor 0xFFF1C40F.
 */
object Settings {
    @JvmField val useThemeColors = booleanPreferencesKey("use_theme_colors")
    // The main screen's palette choice, e.g. "Custom Palette" or "Import theme file".
    @JvmField val themeName = stringPreferencesKey("theme_name")
    // The custom text and background colours.
    @JvmField val textColor = intPreferencesKey("text_color")
    @JvmField val backgroundColor = intPreferencesKey("background_color")
    // The 16-colour palette and its foreground and background, as a preset writes them.
    @JvmField val palette = stringPreferencesKey("palette")
    @JvmField val schemePrimary = intPreferencesKey("palette_foreground")
    @JvmField val schemeSecondary = intPreferencesKey("palette_background")
    @JvmField val separateErrorColors = booleanPreferencesKey("separate_error_colors")
    @JvmField val separateStatusColors = booleanPreferencesKey("separate_status_colors")
    @JvmField val errorColor = intPreferencesKey("error_color")
    @JvmField val statusColor = intPreferencesKey("status_color")
}
