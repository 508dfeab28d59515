package unnamed

/** Kotlin's string helpers: L repeat, N startsWith, M replace. */
object StringEdits {
    @JvmStatic fun L(text: CharSequence, count: Int): String = text.repeat(count)

    @JvmStatic fun N(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic fun M(text: String, old: String, new: String): String = text.replace(old, new)
}
