package unnamed

import androidx.compose.ui.unit.Density

/** The composition's density (LocalDensity). */
class DensityInfo(@JvmField val wrapped: Density) : Density by wrapped
