package unnamed

import androidx.compose.ui.Modifier

/** The layout weight modifier (the library's LayoutWeightElement) under the key bar's name. */
class WeightElement(weight: Float, fill: Boolean) : Modifier by RowScopeModifiers.weight(weight, fill)
