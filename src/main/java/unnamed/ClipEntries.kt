package unnamed

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry

/** A ClipEntry's clip data under the short name the clipboard copy reads it by. */
val ClipEntry.a: ClipData
    get() = clipData
