package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The colour page's writes. Kind 0: a preset (ColorScheme) becomes the palette with its
 * foreground and background; kind 1: one palette slot (index, colour); kinds 2 and 3: the
 * palette's text and background hex fields. Each makes "Custom Palette" the terminal's theme.
 * Kinds 4 and 5 store the error and status colour hex fields, 6 and 7 "Custom fg/bg"'s text and
 * background fields. Text that parseColor rejects is not stored.
 */
class ThemeWriteAction(private val kind: Int) : OneArgCallback, TwoArgCallback {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var store: SettingsStore? = null
    @JvmField var palette: IntArray? = null

    override fun l(p1: Any?): Any? {
        val store = store!!
        if (kind == 0) {
            val scheme = p1 as ColorScheme
            scope!!.launch {
                writeColorScheme(scheme, store as ThemeStore)
                store.write(ThemeKeys.THEME_NAME, "Custom Palette")
            }
            return Unit
        }
        val color = TerminalColorsKt.parseColor(p1 as String) ?: return Unit
        val key = when (kind) {
            2 -> ThemeKeys.FOREGROUND
            3 -> ThemeKeys.BACKGROUND
            4 -> Settings.errorColor
            6 -> ThemeKeys.CUSTOM_FOREGROUND
            7 -> ThemeKeys.CUSTOM_BACKGROUND
            else -> Settings.statusColor
        }
        scope!!.launch {
            store.write(key, color)
            if (kind == 2 || kind == 3) {
                store.write(ThemeKeys.THEME_NAME, "Custom Palette")
            }
        }
        return Unit
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        val store = store!!
        val colors = palette!!.copyOf()
        colors[p1 as Int] = p2 as Int
        scope!!.launch {
            writePalette(store as ThemeStore, colors)
            store.write(ThemeKeys.THEME_NAME, "Custom Palette")
        }
        return Unit
    }
}
