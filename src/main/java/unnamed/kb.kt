package unnamed

import androidx.compose.ui.text.AnnotatedString

/** R8's name for AnnotatedString.Builder: b append, d pushStyle, c pop, e toAnnotatedString. */
class kb {
    private val builder = AnnotatedString.Builder()

    fun b(text: String) = builder.append(text)

    fun d(style: j62): Int = builder.pushStyle(style.style)

    fun c(index: Int) = builder.pop(index)

    fun e(): AnnotatedString = builder.toAnnotatedString()
}
