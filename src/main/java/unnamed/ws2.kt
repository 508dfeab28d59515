package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Shape

/** R8's merge holding RectangleShape (s). */
object ws2 {
    @JvmStatic fun h(bitmap: android.graphics.Bitmap): androidx.compose.ui.graphics.ImageBitmap = bitmap.asImageBitmap()

    @JvmField val s: Shape = RectangleShape
}
