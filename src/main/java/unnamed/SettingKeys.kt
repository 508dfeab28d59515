package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The input page's keys, and the background image path SettingWriteTask 0 clears. */
object SettingKeys {
    @JvmField val textKey = PrefKeys.backgroundImage
    // Cursor blink: "OFF" (default), "PROGRAM" or "ALWAYS".
    @JvmField val modeKey = stringPreferencesKey("cursor_blink")
    // Input mode: "Default" (default), "Strict" or "Legacy".
    @JvmField val profileKey = stringPreferencesKey("input_mode")
    // SettingWriteTask 7 and 8 clear these two and 9/10 set the switch; their readers are not in the code.
    @JvmField val primaryFlagKey = booleanPreferencesKey("primary_flag")
    @JvmField val secondaryFlagKey = booleanPreferencesKey("secondary_flag")
    @JvmField val switchKey = booleanPreferencesKey("switch")
    // The input page's switches (SettingAction 10, 7, 8, 9, 6) and the TERM new sessions get.
    @JvmField val softKeyboard = booleanPreferencesKey("soft_keyboard")
    @JvmField val virtualKeys = booleanPreferencesKey("virtual_keys")
    @JvmField val shortcuts = booleanPreferencesKey("keyboard_shortcuts")
    @JvmField val keyRepeat = booleanPreferencesKey("key_repeat")
    @JvmField val seccomp = booleanPreferencesKey("seccomp")
    @JvmField val termType = stringPreferencesKey("term")
}
