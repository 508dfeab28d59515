package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A palette row's picker button face (kind 4); the slot's name is its description. */
class SwatchLabelContent(private val kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var label: String? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val name = label!!
        emit(ComposerBridge.of(composer)) { Text("…", Modifier.semantics { contentDescription = name }) }
        return Unit
    }
}
