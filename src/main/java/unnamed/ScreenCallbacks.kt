package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The suspending and value-class parts of MainActivity's callback classes (FontSizeResizeEffect, ContainerSizeHandler, MainScreenEffect, ImeInputHandler),
 * which are Java: the main screen's debounce, the background image load and the IME value.
 */
object ScreenCallbacks {
    /** Cancels the previous pending run (a Job, or null) and runs action after delayMillis. */
    @JvmStatic
    fun relaunchAfter(scope: CoroutineScope, previous: Any?, delayMillis: Long, action: Runnable): Job {
        (previous as? Job)?.cancel()
        return scope.launch {
            delay(delayMillis)
            action.run()
        }
    }

    /** Runs action after delayMillis unless the calling coroutine (an effect) is cancelled first. */
    @JvmStatic
    suspend fun delayThen(delayMillis: Long, action: Runnable) {
        delay(delayMillis)
        action.run()
    }

    /**
     * Decodes the background image off the main thread into bitmapState: a content:/file: URI (as
     * the picker stores it) or a file path; null when it cannot be read.
     */
    @JvmStatic
    suspend fun loadBitmap(context: Context, path: String?, bitmapState: MutableStateRef) {
        bitmapState.value = withContext(Dispatchers.IO) {
            if (path.isNullOrBlank()) {
                null
            } else if (path.startsWith("content:") || path.startsWith("file:")) {
                runCatching {
                    context.contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it) }
                }.getOrNull()
            } else {
                BitmapFactory.decodeFile(path)
            }
        } as Bitmap?
    }

    /** The IME is still composing a word (the text is not committed yet). */
    @JvmStatic
    fun isComposing(value: TextFieldValueBox): Boolean = value.value.composition != null

    @JvmStatic
    fun text(value: TextFieldValueBox): String = value.value.text
}
