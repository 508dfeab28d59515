package unnamed

import androidx.compose.ui.Alignment

/** R8's name for a vertical Alignment. */
interface zg : Alignment.Vertical {
    companion object {
        @JvmStatic fun of(alignment: Alignment.Vertical): zg = zgBox(alignment)
    }
}

internal data class zgBox(private val alignment: Alignment.Vertical) : zg, Alignment.Vertical by alignment
