package unnamed

import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** Foundation's Image for the background picture, cropped to fill. */
object BackgroundImage {
    @JvmStatic fun draw(bitmap: ImageBitmap, modifier: ModifierRef, composer: ComposerBridge) = emit(composer) {
        Image(bitmap, null, ModifierRef.unwrap(modifier), contentScale = ContentScale.Crop)
    }
}
