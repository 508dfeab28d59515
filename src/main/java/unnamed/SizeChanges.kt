package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** Modifier.onSizeChanged for Java: the callback gets the size as PackedIntSize (IntSize is a value class). */
object SizeChanges {
    @JvmStatic fun onSizeChanged(modifier: Modifier, callback: OneArgCallback): Modifier = modifier.onSizeChanged {
        callback.invoke(PackedIntSize((it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL)))
    }
}
