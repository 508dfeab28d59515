package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** R8's name for ColumnKt's column measure policy. */
interface jq : MeasurePolicy {
    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): jq = jqBox(policy)
    }
}

internal data class jqBox(private val policy: MeasurePolicy) : jq, MeasurePolicy by policy
