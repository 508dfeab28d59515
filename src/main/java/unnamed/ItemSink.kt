package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** The interaction source a node reports its hover (or other interactions) to. */
typealias ItemSink = MutableInteractionSource
