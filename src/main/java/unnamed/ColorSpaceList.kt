package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/** The colour spaces the animation converters use. */
object ColorSpaceList {
    /** Colours animate in Oklab, where equal steps look equally far apart. */
    @JvmField
    val INTERPOLATION_SPACE: ColorSpace = ColorSpaces.Oklab
}
