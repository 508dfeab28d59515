package unnamed

import androidx.compose.ui.Modifier

/** Modifier.Companion: a is the empty modifier. */
class ModifierCompanion private constructor() : ModifierRef, Modifier by Modifier {
    override val m: Modifier get() = Modifier

    companion object {
        @JvmField val a = ModifierCompanion()
    }
}
