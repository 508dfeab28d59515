/*
 * Draws the colour page's scrolling column and turns each control into a settings write through
 * the injected scope and store. The theme radio rows and both switches write their keys directly.
 * The preset chips, palette fields and error/status fields go through remembered ThemeWriteAction
 * objects chosen by kind. invoke reads scope, store and palette with !!, so they must be set
 * first; each state field is read the same way when its control is drawn, and launcher on the
 * import click.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The colour page's body inside the scaffold: the preset chips, the palette editor (whose text and
 * background are "Custom fg/bg"'s own while that is chosen, else the palette's, which "Custom
 * Palette" draws with), the separate error/status colours, and the theme file import with its outcome.
 */
class ToolbarContent : Function3<Any?, Any?, Any?, Any?> {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var store: SettingsStore? = null
    @JvmField var palette: IntArray? = null
    @JvmField var launcher: SaveDocumentLauncher? = null
    @JvmField var useThemeColors: MutableStateRef? = null
    @JvmField var themeName: MutableStateRef? = null
    @JvmField var textColor: MutableStateRef? = null
    @JvmField var backgroundColor: MutableStateRef? = null
    @JvmField var schemePrimary: MutableStateRef? = null
    @JvmField var schemeSecondary: MutableStateRef? = null
    /**
     * detailState and resultState hold the import's outcome text; a null value leaves its line
     * out.
     */
    @JvmField var detailState: MutableStateRef? = null
    @JvmField var resultState: MutableStateRef? = null
    @JvmField var separateErrorColors: MutableStateRef? = null
    @JvmField var separateStatusColors: MutableStateRef? = null
    @JvmField var errorColor: MutableStateRef? = null
    @JvmField var statusColor: MutableStateRef? = null

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val scope = scope!!
        val store = store!!
        val palette = palette!!
        emit(ComposerBridge.of(composer)) {
            // One action object per kind and inputs, so the composables below see stable callbacks.
            @Composable
            fun action(kind: Int) = remember(scope, store, palette, kind) {
                // Keyed on scope, store, palette and kind, so a new palette array gives a new
                // action; that action's g copies the array before changing one slot.
                ThemeWriteAction(kind).also { it.scope = scope; it.store = store; it.palette = palette }
            }
            // One switch stands for both flags and shows on when either is on; for example, errors
            // on and status off shows on.
            val separate = separateErrorColors!!.value as Boolean || separateStatusColors!!.value as Boolean
            Column(
                Modifier.fillMaxSize().padding(padding as PaddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The palettes the main screen draws with (TerminalThemeScreen's names); "Material"
                // follows the app theme, whole or only for text and background.
                val current = themeName!!.value as String
                // The selected radio is the one whose name equals the stored themeName; a stored
                // name not in THEMES selects none.
                for (name in THEMES) {
                    // RadioButton's onClick is null, so the row's clickable takes the tap and
                    // writes the name.
                    Row(Modifier.clickable { scope.launch { store.write(Settings.themeName, name) } },
                        verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = current == name, onClick = null)
                        Text(name, Modifier.padding(start = 8.dp))
                    }
                }
                // The whole-palette switch is drawn only under Material; its stored value stays as
                // it is under other themes.
                if (current == "Material") {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Use theme colors for the whole palette", Modifier.weight(1f))
                        Switch(useThemeColors!!.value as Boolean, onCheckedChange = { on ->
                            scope.launch { store.write(Settings.useThemeColors, on) }
                        })
                    }
                }
                // Kind 0: a chosen preset scheme replaces the palette with its foreground and
                // background and sets the theme to Custom Palette.
                TerminalColorsKt.ItemChips(action(0), ComposerBridge.of(currentComposer), 0)
                val custom = current == "Custom fg/bg"
                // Under Custom fg/bg the two fields show and write textColor and backgroundColor
                // (kinds 6 and 7), leaving the theme name alone. Under any other theme they show
                // schemePrimary and schemeSecondary and write with kinds 2 and 3, which also
                // switch the theme to Custom Palette. hex keeps the low 24 bits, so 0xFF2E3440
                // shows as #2E3440.
                TerminalColorsKt.PaletteSection(palette, hex((if (custom) textColor else schemePrimary)!!.value as Int),
                    hex((if (custom) backgroundColor else schemeSecondary)!!.value as Int),
                    action(1), action(if (custom) 6 else 2), action(if (custom) 7 else 3), ComposerBridge.of(currentComposer), 0)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Separate error/status colors", Modifier.weight(1f))
                    // Writes both flags to the new value, so turning it off clears whichever flag
                    // was on.
                    Switch(separate, onCheckedChange = { on ->
                        scope.launch {
                            store.write(Settings.separateErrorColors, on)
                            store.write(Settings.separateStatusColors, on)
                        }
                    })
                }
                // Kinds 4 and 5 store the error and status fields; text that parseColor rejects is
                // dropped.
                if (separate) {
                    TerminalColorsKt.ThemeFieldPair(hex(errorColor!!.value as Int), hex(statusColor!!.value as Int),
                        action(4), action(5), ComposerBridge.of(currentComposer), 0)
                }
                Button(onClick = { launcher!!.launch(arrayOf("application/json", "text/plain", "*/*")) }) {
                    Text("Import theme file")
                }
                (resultState!!.value as String?)?.let { Text(it) }
                (detailState!!.value as String?)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
        return Unit
    }

    private companion object {
        /**
         * The exact strings stored in Settings.themeName, which the radio rows and the custom
         * check compare against.
         */
        val THEMES = listOf("Material", "Custom Palette", "Custom fg/bg", "No color", "Nord", "Import theme file")
    }

    // The fields show colours as #RRGGBB, as the palette rows do.
    private fun hex(color: Int) = String.format("#%06X", color and 0xFFFFFF)
}
