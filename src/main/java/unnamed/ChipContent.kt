package unnamed

import androidx.compose.material3.Text

/** A preset chip's label (kind 9): the preset's name. */
class ChipContent(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField var entry: ColorEntry? = null

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val name = entry!!.name
        emit(ComposerBridge.of(composer)) { Text(name) }
        return Unit
    }
}
