package unnamed

import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** Foundation's Image for the background picture, cropped to fill. */
object BackgroundImage {
    @JvmStatic fun draw(bitmap: ImageBitmap, modifier: z31, composer: zg0) = emit(composer) {
        Image(bitmap, null, z31.unwrap(modifier), contentScale = ContentScale.Crop)
    }
}
