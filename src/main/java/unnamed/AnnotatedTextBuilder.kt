package unnamed

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.Builder: b append, d pushStyle, c pop, e toAnnotatedString. */
class AnnotatedTextBuilder {
    private val builder = AnnotatedString.Builder()

    fun b(text: String) = builder.append(text)

    fun d(style: ColorSpanStyle): Int = builder.pushStyle(style.style)

    fun c(index: Int) = builder.pop(index)

    fun e(): AnnotatedString = builder.toAnnotatedString()
}
