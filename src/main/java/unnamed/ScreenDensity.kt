package unnamed

import androidx.compose.ui.unit.Density

/** The composition's density (CompositionLocalKeys.density's value), with pxToDp: pixels as dp. */
interface ScreenDensity : Density {
    fun pxToDp(px: Int): Float = px / density

    companion object {
        @JvmStatic fun of(density: Density): ScreenDensity = density as? ScreenDensity ?: DensityBox(density)
    }
}

internal class DensityBox(private val base: Density) : ScreenDensity, Density by base
