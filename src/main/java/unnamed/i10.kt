package unnamed

import androidx.compose.ui.unit.Density

/** R8's name for the Density (ht.h's value): b density, m font scale, r0 pixels as dp. */
interface i10 : Density {
    fun b(): Float = density

    fun m(): Float = fontScale

    fun r0(px: Int): Float = px / density

    companion object {
        @JvmStatic fun of(density: Density): i10 = density as? i10 ?: DensityBox(density)
    }
}

internal class DensityBox(private val base: Density) : i10, Density by base
