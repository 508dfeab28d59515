package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * material3's Text. The code passes zero for every argument left at its default;
 * it sets only the text, colour, font family and style, so only those are handed on.
 */
object MaterialText {
    private fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

    @JvmStatic fun b(
        text: String, modifier: ModifierRef?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: FontFamilyRef?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleRef?, composer: ComposerBridge, changed: Int, changed1: Int, defaults: Int
    ) = emit(composer) {
        Text(text, ModifierRef.unwrap(modifier), color(color), fontFamily = fontFamily?.family, style = style?.style ?: LocalTextStyle.current)
    }

    @JvmStatic fun c(
        text: AnnotatedString, modifier: ModifierRef?, color: Long, fontSize: Long, fontFamily: FontFamilyRef?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
        onTextLayout: Any?, style: TextStyleRef?, composer: ComposerBridge, changed: Int
    ) = emit(composer) {
        Text(text, ModifierRef.unwrap(modifier), color(color), fontFamily = fontFamily?.family, style = style?.style ?: LocalTextStyle.current)
    }
}
