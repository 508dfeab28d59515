package unnamed

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A font row: "Custom" opens the font picker (PickerCallback 0 stores it), any other name is stored as the family. */
class FontSelectAction(private val id: Int) : ContentAction {
    @JvmField var fontName: String? = null
    @JvmField var launcher: ActivityResultLauncher<*>? = null
    @JvmField var scope: CoroutineScope? = null
    @JvmField var store: SettingsStore? = null

    override fun invoke(): Any? {
        val name = fontName!!
        if (name == "Custom") {
            // Font files come with several mime types, or none the provider knows.
            @Suppress("UNCHECKED_CAST")
        (launcher as ActivityResultLauncher<Any?>).launch(arrayOf("font/ttf", "font/otf", "application/x-font-ttf", "application/x-font-otf",
                "application/octet-stream"))
        } else {
            val store = store!!
            scope!!.launch { store.write(PrefKeys.fontFamily, name) }
        }
        return Unit
    }
}
