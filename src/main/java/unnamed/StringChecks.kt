package unnamed

/** Kotlin's string checks: W isBlank, Q contains, e0 trim. */
object StringChecks {
    @JvmStatic fun R(text: CharSequence, char: Char): Boolean = text.contains(char)

    @JvmStatic fun W(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun Q(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic fun e0(text: CharSequence): CharSequence = text.trim()
}
