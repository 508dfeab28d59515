package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions of the hidden field: no capitalisation, no autocorrect, keyboard type 1 (Text)
 * or 2 (Ascii); the IME action and the rest stay at their defaults.
 */
class InputOptions(keyboardType: Int, defaults: Int) {
    @JvmField val options = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        autoCorrectEnabled = false,
        keyboardType = if (keyboardType == 2) KeyboardType.Ascii else KeyboardType.Text,
    )
}
