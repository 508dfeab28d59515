package unnamed

import androidx.compose.foundation.layout.Arrangement

/** R8's name for a vertical Arrangement. */
interface ce : Arrangement.Vertical {
    companion object {
        @JvmStatic fun of(arrangement: Arrangement.Vertical): ce = ceBox(arrangement)
    }
}

internal data class ceBox(private val arrangement: Arrangement.Vertical) : ce, Arrangement.Vertical by arrangement
