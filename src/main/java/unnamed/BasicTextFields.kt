/*
 * Emits a BasicTextField through the composer bridge: it unwraps the boxed value, modifier and
 * keyboard options, and boxes each edit back into a TextFieldValueBox before the caller's callback
 * gets it.
 */
package unnamed

import androidx.compose.foundation.text.BasicTextField

/** BasicTextField for Java callers: textField is BasicTextField on a TextFieldValue (the hidden IME field). */
object BasicTextFields {
    @JvmStatic fun textField(
        value: TextFieldValueBox, onValueChange: OneArgCallback, modifier: ModifierRef, readOnly: Boolean, textStyle: Any?, keyboardOptions: ImeKeyboardOptions,
        keyboardActions: Any?, maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?,
        interactionSource: Any?, cursorBrush: Any?, composer: ComposerBridge, changed: Int
    ) = emit(composer) {
        // Each edit arrives as a new TextFieldValue holding the text, selection and composition.
        BasicTextField(
            value = value.value,
            onValueChange = { onValueChange.invoke(TextFieldValueBox(it)) },
            modifier = ModifierRef.unwrap(modifier),
            readOnly = readOnly,
            keyboardOptions = keyboardOptions.options
        )
    }
}
