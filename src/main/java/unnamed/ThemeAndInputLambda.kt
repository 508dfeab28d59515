package unnamed

import android.content.Context
import android.net.Uri
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Kind 5: the theme file picked on the colour page. Its JSON keys are matched without case:
 * foreground/fg/text, background/bg and, per ANSI slot, TerminalColorsKt.colorAliases; the palette
 * counts only with all 16 slots. writeImportLabels stores it; resultState and detailState report
 * the outcome. (Kind 2, the main screen's key bar callback, comes with MainActivity.)
 */
class ThemeAndInputLambda(private val kind: Int) : dg0 {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var context: Context? = null
    @JvmField var resultState: v71? = null
    @JvmField var store: SettingsStore? = null
    @JvmField var detailState: v71? = null
    // Kind 2's captures (TerminalSettingsComposable's key bar pager); its body comes with MainActivity.
    @JvmField var text: String? = null
    @JvmField var activity: Any? = null
    @JvmField var firstFlagState: WritableState? = null
    @JvmField var secondFlagState: WritableState? = null
    @JvmField var valueState: WritableState? = null

    override fun l(p1: Any?): Any? {
        if (kind != 5) throw IllegalStateException("ThemeAndInputLambda kind $kind")
        // A cancelled picker gives no uri.
        val uri = p1 as Uri? ?: return Unit
        val context = context!!
        val store = store!!
        scope!!.launch(Dispatchers.IO) {
            try {
                val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
                writeImportLabels(parseTheme(JSONObject(text)), store as ThemeStore)
                resultState!!.value = "Theme imported"
                detailState!!.value = null
            } catch (e: Exception) {
                resultState!!.value = "Theme import failed"
                detailState!!.value = e.message
            }
        }
        return Unit
    }

    private fun parseTheme(json: JSONObject): ThemeImport {
        val lower = JSONObject()
        for (key in json.keys()) {
            lower.put(key.lowercase(Locale.ROOT), json.get(key))
        }
        val foreground = TerminalColorsKt.optColor(lower, "foreground", "fg", "text") ?: 0xFFE6E6E6.toInt()
        val background = TerminalColorsKt.optColor(lower, "background", "bg") ?: 0xFF000000.toInt()
        val slots = TerminalColorsKt.colorAliases.map { aliases ->
            TerminalColorsKt.optColor(lower, *(aliases as List<*>).map { it as String }.toTypedArray())
        }
        val palette = if (slots.all { it != null }) IntArray(16) { slots[it]!! } else null
        return ThemeImport(foreground, background, palette)
    }
}
