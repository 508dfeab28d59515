package unnamed

import java.io.Serializable

/**
 * R8's name for kotlin's FloatRef (d is the value). The drag's accumulated movement is one: it is
 * the AnchorAxis ThrottledFlushTask (R8's w62) turns into rows.
 */
class fo1 : Serializable, AnchorAxis {
    @JvmField var d: Float = 0f

    override var pendingDelta: Float
        get() = d
        set(value) {
            d = value
        }
}
