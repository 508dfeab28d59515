package unnamed

import androidx.compose.foundation.interaction.HoverInteraction

/** PaneItemHolder's names for the hover interactions it emits: the start and its end. */
typealias PaneItem = HoverInteraction.Enter

typealias RetractItem = HoverInteraction.Exit
