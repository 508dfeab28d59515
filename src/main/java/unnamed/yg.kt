package unnamed

import androidx.compose.ui.Alignment

/** R8's name for a horizontal Alignment. */
interface yg : Alignment.Horizontal {
    companion object {
        @JvmStatic fun of(alignment: Alignment.Horizontal): yg = ygBox(alignment)
    }
}

internal data class ygBox(private val alignment: Alignment.Horizontal) : yg, Alignment.Horizontal by alignment
