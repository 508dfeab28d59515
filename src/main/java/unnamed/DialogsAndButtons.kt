/*
 * Lets Java callers place material3 composables: each wrapper turns the Java-side callbacks and
 * slots into Kotlin lambdas and emits the composable inside emit(composer), while q and o are
 * plain helpers for a blur modifier and an equality check.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer

/** material3's AlertDialog (a) and Button (i), and Modifier.blur (q). */
object DialogsAndButtons {
    // Modifier.blur(radius dp)
    @JvmStatic fun q(radius: Float): ModifierRef = ModifierRef.of(androidx.compose.ui.Modifier.blur(radius.dp))

    // Intrinsics.areEqual
    @JvmStatic fun o(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun a(
        onDismissRequest: NoArgCallback, confirmButton: ComposableSlot, modifier: ModifierRef?, dismissButton: ComposableSlot?, title: ComposableSlot?, text: ComposableSlot?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: Any?, composer: ComposerBridge, changed: Int, defaults: Int
    ) = emit(composer) {
        // A null dismissButton, title or text slot stays null, so the dialog leaves that part out;
        // a given slot is wrapped in a lambda that calls its content.
        AlertDialog(
            onDismissRequest = { onDismissRequest.invoke() },
            confirmButton = { confirmButton.content() },
            modifier = ModifierRef.unwrap(modifier),
            dismissButton = dismissButton?.let { d -> { d.content() } },
            title = title?.let { t -> { t.content() } },
            text = text?.let { t -> { t.content() } }
        )
    }

    @JvmStatic fun i(
        onClick: NoArgCallback, modifier: ModifierRef?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: ComposableSlot, composer: ComposerBridge, changed: Int, defaults: Int
    ) = emit(composer) {
        Button(onClick = { onClick.invoke() }, modifier = ModifierRef.unwrap(modifier)) {
            // The Button's RowScope is handed to the slot's lambda together with the current
            // composer and a changed mask of 0.
            content.lambda.invoke(this, currentComposer, 0)
        }
    }
}
