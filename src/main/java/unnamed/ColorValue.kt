package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** A boxed colour (Compose's Color packed into a long), with the channel helpers Java calls. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        private fun color(packed: Long) = Color(packed.toULong())

        /** The same colour in another colour space. */
        @JvmStatic
        fun convert(packed: Long, space: ColorSpace): Long = color(packed).convert(space).value.toLong()

        @JvmStatic
        fun red(packed: Long): Float = color(packed).red

        @JvmStatic
        fun green(packed: Long): Float = color(packed).green

        @JvmStatic
        fun blue(packed: Long): Float = color(packed).blue

        @JvmStatic
        fun alpha(packed: Long): Float = color(packed).alpha
    }
}
