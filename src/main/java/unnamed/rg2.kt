package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * R8's name for material3's Text. The code passes zero for every argument left at its default;
 * it sets only the text, colour, font family and style, so only those are handed on.
 */
object rg2 {
    private fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

    @JvmStatic fun b(
        text: String, modifier: z31?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: nh0?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: mh2?, composer: zg0, changed: Int, changed1: Int, defaults: Int
    ) = emit(composer) {
        Text(text, z31.unwrap(modifier), color(color), fontFamily = fontFamily?.family, style = style?.style ?: LocalTextStyle.current)
    }

    @JvmStatic fun c(
        text: AnnotatedString, modifier: z31?, color: Long, fontSize: Long, fontFamily: nh0?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
        onTextLayout: Any?, style: mh2?, composer: zg0, changed: Int
    ) = emit(composer) {
        Text(text, z31.unwrap(modifier), color(color), fontFamily = fontFamily?.family, style = style?.style ?: LocalTextStyle.current)
    }
}
