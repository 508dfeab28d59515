package unnamed

/** A theme file's colours: foreground, background, and its 16-colour palette when it has all 16. */
class ThemeImport(
    @JvmField val foreground: Int,
    @JvmField val background: Int,
    @JvmField val palette: IntArray?
)
