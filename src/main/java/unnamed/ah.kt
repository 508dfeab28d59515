package unnamed

import androidx.compose.ui.Alignment

/** An Alignment; a is the real one it hands on to. */
interface ah : Alignment {
    val a: Alignment

    companion object {
        @JvmStatic fun of(alignment: Alignment): ah = alignment as? ah ?: AlignmentBox(alignment)
    }
}

internal data class AlignmentBox(override val a: Alignment) : ah, Alignment by a
