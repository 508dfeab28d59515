package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

/**
 * A SpanStyle, built through its defaults constructor: the code sets only the colour
 * (mask bit 0 clear), so the other arguments stay at their defaults.
 */
class ColorSpanStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, mask: Int
) {
    @JvmField val style = SpanStyle(color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified)
}
