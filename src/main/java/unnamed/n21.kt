package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A MeasurePolicy; it is the real one. */
interface n21 : MeasurePolicy {
    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): n21 = policy as? n21 ?: MeasurePolicyBox(policy)
    }
}

// Equal when the wrapped policy is, so layout nodes are not updated again
internal data class MeasurePolicyBox(private val policy: MeasurePolicy) : n21, MeasurePolicy by policy
