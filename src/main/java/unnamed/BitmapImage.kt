package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** A bitmap as a Compose image (AndroidImageBitmap). */
class BitmapImage(bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()
