package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** R8's name for RowKt's row measure policy. */
interface cr1 : MeasurePolicy {
    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): cr1 = cr1Box(policy)
    }
}

internal data class cr1Box(private val policy: MeasurePolicy) : cr1, MeasurePolicy by policy
