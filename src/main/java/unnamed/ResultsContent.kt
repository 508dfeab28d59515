/*
 * Composes the colour-search list. The query field writes each edit straight back into the query
 * state. Each result row shows a swatch and name, and a click reports that row's colour through
 * onSelect. The caller sets the fields before invoke. invoke reads each field once into locals
 * that the composed lambdas capture.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The colour search dialog's body (kind 0): the query field over the matching named colours; a
 * tap hands the colour to onSelect. The current colour is marked.
 */
class ResultsContent(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * It is typed read-only, but invoke casts it to MutableStateRef, so the caller must pass a
     * writable state.
     */
    @JvmField var query: ReadableStateRef? = null
    @JvmField var results: List<*>? = null
    @JvmField var onSelect: OneArgCallback? = null
    /**
     * Only its low 24 bits are compared when marking a row, so its alpha byte plays no part.
     */
    @JvmField var currentColor: Int = 0

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val query = query as MutableStateRef
        val results = results!!
        val onSelect = onSelect!!
        val current = currentColor
        // The lambdas below capture these locals, so a field changed after this call does not
        // reach the composed rows.
        emit(ComposerBridge.of(composer)) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = query.value as String, onValueChange = { query.value = it },
                    singleLine = true, modifier = Modifier.fillMaxWidth())
                // The height is capped at 320dp, so a long result list scrolls inside the dialog
                // instead of growing it.
                LazyColumn(Modifier.heightIn(max = 320.dp)) {
                    // Each element must be a NamedColor; any other element type fails the cast
                    // here.
                    items(results) { item ->
                        val named = item as NamedColor
                        Row(
                            Modifier.fillMaxWidth().clickable { onSelect.invoke(named.color) }.padding(vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Color(Int) reads the int as ARGB, so the swatch's alpha comes from
                            // the colour's top byte.
                            Box(Modifier.size(20.dp).background(Color(named.color)))
                            // For example, 0xFF112233 and 0x00112233 both mask to 0x112233, so a
                            // colour that matches current only in RGB still gets the check mark.
                            val mark = if (named.color and 0xFFFFFF == current and 0xFFFFFF) " ✓" else ""
                            Text(named.name + mark, Modifier.padding(start = 12.dp))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
