package unnamed

import androidx.compose.ui.Modifier

/** A Modifier value as the code types it; m is the real modifier it hands on to. */
interface ModifierRef : Modifier {
    val m: Modifier

    // then()
    fun d(other: Modifier): ModifierRef = of(m.then(unwrap(other)))

    companion object {
        @JvmStatic fun of(modifier: Modifier): ModifierRef = modifier as? ModifierRef ?: ModifierBox(modifier)

        @JvmStatic fun unwrap(modifier: Modifier?): Modifier = when (modifier) {
            null -> Modifier
            is ModifierRef -> modifier.m
            else -> modifier
        }
    }
}

/** A real modifier under the code's modifier types. */
internal data class ModifierBox(override val m: Modifier) : FillSizeModifier, Modifier by m
