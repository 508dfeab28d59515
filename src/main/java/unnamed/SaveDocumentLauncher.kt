package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

/**
 * The launcher rememberLauncherForActivityResult returns (a final class, so this hands
 * on to it). The main screen's one creates the document a session's output is saved to: save puts
 * the session id into target's state and asks for a file named after it; the result (ActivityContent) reads it.
 */
class SaveDocumentLauncher(private val launcher: ActivityResultLauncher<Any?>) : ActivityResultLauncher<Any?>() {
    @JvmField var target: MutableStateRef? = null

    override val contract: ActivityResultContract<Any?, *> get() = launcher.contract

    override fun launch(input: Any?, options: ActivityOptionsCompat?) = launcher.launch(input, options)

    override fun unregister() = launcher.unregister()

    fun save(sessionId: String, target: MutableStateRef) {
        target.value = sessionId
        this.target = target
        launch("$sessionId.txt")
    }
}
