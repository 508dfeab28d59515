package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** RowKt's row measure policy, typed apart from other policies. */
interface RowMeasureFace : MeasurePolicy {
    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): RowMeasureFace = RowMeasureFaceBox(policy)
    }
}

internal data class RowMeasureFaceBox(private val policy: MeasurePolicy) : RowMeasureFace, MeasurePolicy by policy
