package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer

/** R8's merge holding material3's AlertDialog (a) and Button (i). */
object wn0 {
    // Modifier.blur(radius dp)
    @JvmStatic fun q(radius: Float): z31 = z31.of(androidx.compose.ui.Modifier.blur(radius.dp))

    // Intrinsics.areEqual
    @JvmStatic fun o(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun a(
        onDismissRequest: sf0, confirmButton: pr, modifier: z31?, dismissButton: pr?, title: pr?, text: pr?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: Any?, composer: zg0, changed: Int, defaults: Int
    ) = emit(composer) {
        AlertDialog(
            onDismissRequest = { onDismissRequest.invoke() },
            confirmButton = { confirmButton.content() },
            modifier = z31.unwrap(modifier),
            dismissButton = dismissButton?.let { d -> { d.content() } },
            title = title?.let { t -> { t.content() } },
            text = text?.let { t -> { t.content() } }
        )
    }

    @JvmStatic fun i(
        onClick: sf0, modifier: z31?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: pr, composer: zg0, changed: Int, defaults: Int
    ) = emit(composer) {
        Button(onClick = { onClick.invoke() }, modifier = z31.unwrap(modifier)) {
            content.lambda.invoke(this, currentComposer, 0)
        }
    }
}
