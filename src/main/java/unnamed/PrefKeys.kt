package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The appearance page's keys (defaults as the pages read them: pinch zoom on, background alpha
 * 0.3, background blur 0).
 */
object PrefKeys {
    // "Monospace", "Sans Mono", "Serif Mono" or "Custom"
    @JvmField val fontFamily = stringPreferencesKey("font_family")
    // The picked font's uri; its bytes are copied to files/custom_terminal_font.ttf.
    @JvmField val fontFileUri = stringPreferencesKey("font_uri")
    @JvmField val fontSize = floatPreferencesKey("font_size")
    @JvmField val maxLineWidth = floatPreferencesKey("terminal_width")
    @JvmField val pinchZoom = booleanPreferencesKey("pinch_zoom")
    @JvmField val backgroundAlpha = floatPreferencesKey("background_alpha")
    @JvmField val backgroundBlur = floatPreferencesKey("background_blur")
    @JvmField val backgroundImage = stringPreferencesKey("background_image")
}
