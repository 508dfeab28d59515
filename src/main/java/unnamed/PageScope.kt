package unnamed

import androidx.compose.animation.AnimatedVisibilityScope

/** The toolbar's AnimatedVisibility scope, as the key bar content (TerminalSettingsComposable kind 2) receives it. */
class PageScope(@JvmField val scope: AnimatedVisibilityScope) : AnimatedVisibilityScope by scope
