package unnamed

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry

/** R8's name for a ClipEntry's clip data. */
val ClipEntry.a: ClipData
    get() = clipData
