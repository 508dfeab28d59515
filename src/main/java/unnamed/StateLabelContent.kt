package unnamed

import androidx.compose.material3.Text

/**
 * A settings button's label that follows a state: kind 1 the background image button (the state is
 * the image path), kind 2 the TERM button (the state is the TERM value).
 */
class StateLabelContent(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField var state: WritableState? = null

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val value = state!!.value as String
        val label = if (kind == 2) "TERM: $value"
            else if (value.isBlank()) "Pick background image" else "Change background image"
        emit(ComposerBridge.of(composer)) { Text(label) }
        return Unit
    }
}
