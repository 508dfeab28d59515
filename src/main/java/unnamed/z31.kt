package unnamed

import androidx.compose.ui.Modifier

/** R8's name for a Modifier value; m is the real modifier it hands on to. */
interface z31 : Modifier {
    val m: Modifier

    // then()
    fun d(other: Modifier): z31 = of(m.then(unwrap(other)))

    companion object {
        @JvmStatic fun of(modifier: Modifier): z31 = modifier as? z31 ?: ModifierBox(modifier)

        @JvmStatic fun unwrap(modifier: Modifier?): Modifier = when (modifier) {
            null -> Modifier
            is z31 -> modifier.m
            else -> modifier
        }
    }
}

/** A real modifier under the code's modifier types. */
internal data class ModifierBox(override val m: Modifier) : qa0, Modifier by m
