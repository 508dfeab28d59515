package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.AnnotatedString

/** material3's OutlinedTextField (b): value, change callback, modifier, label, single line. */
object OutlinedTextFields {
    // currentCompositeKeyHashCode
    @JvmStatic fun v(composer: ComposerBridge): Long = composer.sync().T

    @JvmStatic fun b(
        value: String, onValueChange: OneArgCallback, modifier: ModifierRef?, readOnly: Boolean, textStyle: Any?, label: ComposableSlot?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: ComposerBridge,
        changed: Int, changed1: Int, defaults: Int
    ) = emit(composer) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange.invoke(it) },
            modifier = ModifierRef.unwrap(modifier),
            label = label?.let { l -> { l.content() } },
            singleLine = singleLine
        )
    }

    // The session picker dialog (sessions are SessionEntryFields entries; onPick gets the picked id)
    @JvmStatic fun f(changed: Int, onDismiss: NoArgCallback, onPick: OneArgCallback, composer: ComposerBridge, sessions: List<*>) =
        emit(composer) { SessionPicker(onDismiss, onPick, sessions) }

    // toClipEntry: a plain-text clip of the text
    @JvmStatic fun O(text: AnnotatedString): androidx.compose.ui.platform.ClipEntry =
        androidx.compose.ui.platform.ClipEntry(android.content.ClipData.newPlainText("text", text.text))
}
