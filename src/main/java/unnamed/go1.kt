package unnamed

import java.io.Serializable

/** R8's name for kotlin's FloatRef (d is the value): a float a lambda writes and its creator reads. */
class go1 : Serializable {
    @JvmField var d: Float = 0f
}
