package unnamed

import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** R8's merge holding foundation's Image (f): the background picture, cropped to fill. */
object gn {
    @JvmStatic fun f(bitmap: ImageBitmap, modifier: z31, composer: zg0) = emit(composer) {
        Image(bitmap, null, z31.unwrap(modifier), contentScale = ContentScale.Crop)
    }

    // PointerId equality, on the ids' values
    @JvmStatic fun B(first: Long, second: Long): Boolean = first == second
}
