package unnamed

import androidx.compose.material3.OutlinedTextField

/** R8's merge holding material3's OutlinedTextField (b): value, change callback, modifier, label, single line. */
object tm {
    // currentCompositeKeyHashCode
    @JvmStatic fun v(composer: zg0): Long = composer.sync().T

    @JvmStatic fun b(
        value: String, onValueChange: dg0, modifier: z31?, readOnly: Boolean, textStyle: Any?, label: pr?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: zg0,
        changed: Int, changed1: Int, defaults: Int
    ) = emit(composer) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange.invoke(it) },
            modifier = z31.unwrap(modifier),
            label = label?.let { l -> { l.content() } },
            singleLine = singleLine
        )
    }

    // The session picker dialog (sessions are ir1 entries; onPick gets the picked id)
    @JvmStatic fun f(changed: Int, onDismiss: sf0, onPick: dg0, composer: zg0, sessions: List<*>) =
        emit(composer) { SessionPicker(onDismiss, onPick, sessions) }

    // toClipEntry: a plain-text clip of the text
    @JvmStatic fun O(text: mb): androidx.compose.ui.platform.ClipEntry =
        androidx.compose.ui.platform.ClipEntry(android.content.ClipData.newPlainText("text", text.text))
}
