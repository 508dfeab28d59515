package unnamed

import java.io.Serializable

/**
 * A float holder like kotlin's FloatRef (d is the value). The drag's accumulated movement is one: it
 * is the AnchorAxis ThrottledFlushTask (launched by ThrottledFlushBlock) turns into rows.
 */
class DeltaRef : Serializable, AnchorAxis {
    @JvmField var d: Float = 0f

    override var pendingDelta: Float
        get() = d
        set(value) {
            d = value
        }
}
