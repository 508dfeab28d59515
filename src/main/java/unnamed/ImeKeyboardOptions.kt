package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * The hidden input field's KeyboardOptions: keyboard type 1 Text or 2 Ascii, no
 * autocorrection; bit 0 of mask leaves the capitalization at its default instead of None.
 */
class ImeKeyboardOptions(keyboardType: Int, mask: Int) {
    @JvmField val options = KeyboardOptions(
        capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else KeyboardCapitalization.None,
        autoCorrectEnabled = false,
        keyboardType = if (keyboardType == 2) KeyboardType.Ascii else KeyboardType.Text
    )
}
