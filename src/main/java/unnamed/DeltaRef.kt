package unnamed

import java.io.Serializable

/**
 * A float holder like kotlin's FloatRef. The drag's accumulated movement is one: it
 * is the AnchorAxis ThrottledFlushTask (launched by ThrottledFlushBlock) turns into rows.
 */
class DeltaRef : Serializable, AnchorAxis {
    @JvmField var value: Float = 0f

    override var pendingDelta: Float
        get() = this.value
        set(value) {
            this.value = value
        }
}
