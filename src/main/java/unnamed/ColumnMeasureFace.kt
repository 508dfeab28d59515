package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** ColumnKt's column measure policy, typed apart from other policies. */
interface ColumnMeasureFace : MeasurePolicy {
    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): ColumnMeasureFace = ColumnMeasureFaceBox(policy)
    }
}

internal data class ColumnMeasureFaceBox(private val policy: MeasurePolicy) : ColumnMeasureFace, MeasurePolicy by policy
