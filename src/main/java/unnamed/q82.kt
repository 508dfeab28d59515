package unnamed

/** R8's name for the Kotlin string helpers: W isBlank, Q contains, e0 trim. */
object q82 {
    @JvmStatic fun R(text: CharSequence, char: Char): Boolean = text.contains(char)

    @JvmStatic fun W(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun Q(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic fun e0(text: CharSequence): CharSequence = text.trim()
}
