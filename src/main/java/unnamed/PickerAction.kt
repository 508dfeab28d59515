package unnamed

import androidx.activity.result.ActivityResultLauncher

/** The background image button: opens the document picker for an image. */
class PickerAction(private val kind: Int) : ContentAction {
    @JvmField var launcher: ActivityResultLauncher<*>? = null

    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (launcher as ActivityResultLauncher<Any?>).launch(arrayOf("image/*"))
        return Unit
    }
}
