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
 * the outcome. Kind 2 is the toolbar key bar's key callback: CTRL and ALT toggle their latches,
 * any other key is sent with the latched modifiers (then cleared), to the split session `text`
 * while valueState (IME to the split pane) is set, else to the active session.
 */
class ThemeAndInputLambda(private val kind: Int) : OneArgCallback, ContinuationInvoker {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var context: Context? = null
    @JvmField var resultState: MutableStateRef? = null
    @JvmField var store: SettingsStore? = null
    @JvmField var detailState: MutableStateRef? = null
    // Kind 2's captures (TerminalSettingsComposable's key bar pager).
    @JvmField var text: String? = null
    @JvmField var activity: Any? = null
    @JvmField var firstFlagState: WritableState? = null
    @JvmField var secondFlagState: WritableState? = null
    @JvmField var valueState: WritableState? = null

    override fun invoke(p1: Any?): Any? = l(p1)

    override fun l(p1: Any?): Any? {
        if (kind == 2) return sendKey(p1 as VirtualKey)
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

    private fun sendKey(key: VirtualKey): Any? {
        val ctrl = firstFlagState!!
        val alt = secondFlagState!!
        when (key) {
            VirtualKey.CTRL -> ctrl.value = ctrl.value != true
            VirtualKey.ALT -> alt.value = alt.value != true
            else -> {
                val sequence = withModifiers(key.sequence, ctrl.value == true, alt.value == true)
                ctrl.value = false
                alt.value = false
                val viewModel = (activity as com.weldenex.app.ui.MainActivity).getViewModel()
                val target = text
                if (valueState?.value == true && target != null) {
                    viewModel.sendTextTo(target, sequence)
                } else {
                    viewModel.sendText(sequence)
                }
            }
        }
        return Unit
    }

    // A single character takes Ctrl as its control code and Alt as an ESC prefix; a CSI key
    // (arrows, Home/End, PgUp/PgDn, Insert) takes both as xterm's modifier parameter.
    private fun withModifiers(sequence: String, ctrl: Boolean, alt: Boolean): String {
        if (!ctrl && !alt) return sequence
        if (sequence.length > 2 && sequence.startsWith("\u001b[")) {
            val modifier = 1 + (if (alt) 2 else 0) + (if (ctrl) 4 else 0)
            val body = sequence.substring(2, sequence.length - 1)
            val last = sequence.last()
            return "\u001b[" + (if (body.isEmpty()) "1" else body) + ";" + modifier + last
        }
        var text = sequence
        if (ctrl) text = text.map { Colors.toControl(it) ?: it }.joinToString("")
        if (alt) text = "\u001b" + text
        return text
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
