package unnamed

import androidx.compose.ui.unit.Density

/** R8's name for the Density (CompositionLocalKeys.h's value): b density, m font scale, r0 pixels as dp. */
interface ScreenDensity : Density {
    fun b(): Float = density

    fun m(): Float = fontScale

    fun r0(px: Int): Float = px / density

    companion object {
        @JvmStatic fun of(density: Density): ScreenDensity = density as? ScreenDensity ?: DensityBox(density)
    }
}

internal class DensityBox(private val base: Density) : ScreenDensity, Density by base
