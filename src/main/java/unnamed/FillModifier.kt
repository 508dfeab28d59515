package unnamed

import androidx.compose.ui.Modifier

/** fillMaxSize / fillMaxWidth / fillMaxHeight at fraction 1. */
class FillModifier(modifier: Modifier) : UiModifier(modifier)
