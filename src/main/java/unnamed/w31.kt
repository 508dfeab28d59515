package unnamed

import androidx.compose.ui.Modifier

/** R8's name for Modifier.Companion: a is the empty modifier. */
class w31 private constructor() : z31, Modifier by Modifier {
    override val m: Modifier get() = Modifier

    companion object {
        @JvmField val a = w31()
    }
}
