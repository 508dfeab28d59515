package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The document picker's result on the appearance page. Kind 0 (font): the font is copied to
 * files/custom_terminal_font.ttf, where the main screen loads it, before UriLoadCoroutine stores
 * the uri and the "Custom" family. Kind 1 (background image): UriLoadCoroutine stores the uri.
 */
class PickerCallback(private val kind: Int) : Fn1 {
    @JvmField var context: Context? = null
    @JvmField var scope: CoroutineScope? = null
    @JvmField var prefs: PrefStore? = null

    override fun invoke(p1: Any?): Any? {
        // A cancelled picker gives no uri.
        val uri = p1 as Uri? ?: return Unit
        val context = context!!
        val loader = prefs as StringSettingWriter
        // The image is read again at each start, so the read permission must outlive this process.
        try {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            // Providers that grant no persistable permission still allow this session's read.
        }
        scope!!.launch(Dispatchers.IO) {
            if (kind == 0) {
                val input = context.contentResolver.openInputStream(uri) ?: return@launch
                input.use { source ->
                    File(context.filesDir, "custom_terminal_font.ttf").outputStream().use { source.copyTo(it) }
                }
            }
            @Suppress("UNCHECKED_CAST")
            val load = UriLoadCoroutine(loader, uri, null, if (kind == 0) 0 else 1) as suspend CoroutineScope.() -> Unit
            load()
        }
        return Unit
    }
}
