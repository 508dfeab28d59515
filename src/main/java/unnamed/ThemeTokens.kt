package unnamed

/** Text equality as the selection update checks it: the field still holds the text it asked about. */
object ThemeTokens {
    @JvmStatic
    fun matches(text: CharSequence, key: String): Boolean = text.toString() == key
}
